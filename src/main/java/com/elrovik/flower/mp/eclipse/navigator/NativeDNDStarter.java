/*
 * A thread that calls NativeDND.shutdown with argument 2.
 */
package com.elrovik.flower.mp.eclipse.navigator;

final class NativeDNDStarter extends Thread {

	public void run() {
		NativeDND.shutdown(2);
	}
}
