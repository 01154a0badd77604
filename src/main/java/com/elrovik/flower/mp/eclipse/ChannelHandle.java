/*
 * A bridge channel that carries an integer handle id, which subclasses set and callers read.
 */
package com.elrovik.flower.mp.eclipse;

public class ChannelHandle extends com.elrovik.flexbridge.BridgeChannel {

    protected int handleId;

    protected ChannelHandle() {
        super();
    }

    public int getHandleId() {
        return handleId;
    }
}
