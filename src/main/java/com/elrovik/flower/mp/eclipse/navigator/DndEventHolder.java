/*
 * Holds a NativeDND instance together with three consecutive event code constants, 512 to 514.
 */
package com.elrovik.flower.mp.eclipse.navigator;

class DndEventHolder {
	
	static final int EVENT_FIRST = 512;
	static final int EVENT_SECOND = 513;
	static final int EVENT_THIRD = 514;
	
	final NativeDND dnd;
	
	DndEventHolder(NativeDND nativeDND) {
		dnd = nativeDND;
	}

}
