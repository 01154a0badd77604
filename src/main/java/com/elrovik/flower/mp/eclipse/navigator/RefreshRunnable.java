/*
 * A task that refreshes the viewer held by its owner when it runs.
 */
package com.elrovik.flower.mp.eclipse.navigator;

class RefreshRunnable implements Runnable {
	final ViewerAccess owner;
	
	RefreshRunnable(ViewerAccess viewer) {
		owner = viewer;
	}
	
	public void run() {
		ViewerAccess.getViewer(owner).refresh();
	}
	
}
