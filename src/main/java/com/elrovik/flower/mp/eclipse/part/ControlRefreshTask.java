package com.elrovik.flower.mp.eclipse.part;

/**
 * Refreshes the property sheet after a change of its element, in the UI thread.
 */
class ControlRefreshTask implements Runnable {
	final PropertySheetChangeListener listener;

	ControlRefreshTask(PropertySheetChangeListener listener) {
		this.listener = listener;
	}

	public void run() {
		// The task runs later in the UI thread, so the sheet's control may already be disposed by
		// then.
		if (!listener.propertySheet.getControl().isDisposed())
			listener.propertySheet.refresh();
	}
}
