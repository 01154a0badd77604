/*
 * When started, calls NativeDND.init(1) on its own thread.
 */
package com.elrovik.flower.mp.eclipse.navigator;

final class NativeDndInitThread extends Thread {
	
	@Override
	public void run() {
		NativeDND.init(1);
	}

}
