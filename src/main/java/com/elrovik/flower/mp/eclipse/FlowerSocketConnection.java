/*
 * A bridge socket connection that can bind itself to a channel the server is holding. Until it has
 * a channel, a message starting with the expected prefix carries a handle id. That id claims the
 * matching channel from the server's handler map, names the connection and attaches it. Every
 * other message, and all messages once bound, go to the base connection's handling.
 */
package com.elrovik.flower.mp.eclipse;

import java.net.Socket;

public class FlowerSocketConnection extends com.elrovik.flexbridge.BridgeConnection {
    private FlowerBridgeServer server;

    private static final String[] strings;

    static {
        // string constants are stored XOR-encoded
        strings = new String[] { decode(""), decode(""), decode(""), decode("") };
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public FlowerSocketConnection(Socket socket, FlowerBridgeServer server) {
        super(socket);
        this.server = server;
    }

    @Override
    protected void handleMessage(String input) {
        // a connection without a channel binds itself to the pending channel whose id it sends
        if (channel == null && input != null && input.startsWith(strings[1])) {
            Integer handleId;
            try {
                // The id is the text after the first space, so for "X 42" the result is 42. With
                // no space, indexOf gives -1 and the whole input is parsed. Non-numeric text
                // becomes an IllegalArgumentException.
                handleId = Integer.parseInt(input.substring(input.indexOf(" ") + 1));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(strings[2], e);
            }
            // Removing the channel rather than reading it means each pending channel is claimed at
            // most once. A second connection sending the same id gets the IllegalStateException
            // below.
            com.elrovik.flexbridge.BridgeChannel _handle = server.handlers.remove(handleId);
            if (_handle == null) {
                throw new IllegalStateException(strings[3] + handleId);
            }
            // The channel is set before attaching, so later messages skip this branch.
            channel = _handle;
            setName(strings[0] + handleId);
            _handle.attach(this);
        } else {
            super.handleMessage(input);
        }
    }
}
