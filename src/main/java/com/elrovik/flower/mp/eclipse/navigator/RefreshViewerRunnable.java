/*
 * Refreshes the viewer found through the progress monitor's job and that job's owner; queued by
 * RefreshProgressMonitor on the display thread.
 */
package com.elrovik.flower.mp.eclipse.navigator;

class RefreshViewerRunnable implements Runnable {
	final RefreshProgressMonitor owner;

	RefreshViewerRunnable(RefreshProgressMonitor _owner) {
		this.owner = _owner;
	}
	
	public void run() {
		ViewerAccess.getViewer(owner.owner.owner).refresh();
	}
}
