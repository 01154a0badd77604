package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Refreshes an element of a viewer (the whole viewer for its input), in the UI thread.
 */
class ViewerRefreshRunnable implements Runnable {
	final StructuredViewer viewer;
	final Object element;
	final boolean updateLabels;

	ViewerRefreshRunnable(StructuredViewer viewer, Object element, boolean updateLabels) {
		this.viewer = viewer;
		this.element = element;
		this.updateLabels = updateLabels;
	}

	public void run() {
		// A refresh queued for the UI thread can run after the viewer's control is disposed; it is
		// then skipped.
		if (viewer.getControl().isDisposed())
			return;
		// The input is not an element of the viewer, so it is refreshed as a whole.
		if (element == viewer.getInput())
			viewer.refresh(updateLabels);
		else
			viewer.refresh(element, updateLabels);
	}
}
