/*
 * Runnable that forwards a drop's coordinates and mode to the drop listener currently held by
 * NativeDND.
 */
package com.elrovik.flower.mp.eclipse.navigator;

final class DropRunnable implements Runnable {
	final int x;
	final int y;
	final int mode;

	DropRunnable(int x, int y, int mode) {
		this.x = x;
		this.y = y;
		this.mode = mode;
	}

	public void run() {
		NativeDND.getDropListener().onDrop(x, y , mode);
	}
}
