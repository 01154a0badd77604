/*
 * Hands drop events to the display thread and holds a syncing flag that outside code reads and
 * writes through two static accessors.
 */
package com.elrovik.flower.mp.eclipse.navigator;

class DisplaySyncListener implements DragDropListener {
	private boolean syncing;
	final DragDropHost owner;

	DisplaySyncListener(DragDropHost host) {
		this.owner = host;
	}

	public void onDrop(int c, int r, int c2) {
		// syncExec blocks the calling thread until the DropRunnable has run on the display thread.
		DragDropHost.getDisplay().syncExec(new DropRunnable(c, r, c2));
	}

	static boolean isSyncing(DisplaySyncListener listener) {
		return listener.syncing;
	}

	static boolean setSyncing(DisplaySyncListener listener, boolean value) {
		// The assigned value is returned so that callers can set the flag and test it in one
		// expression.
		return listener.syncing = value;
	}
}
