package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.swt.widgets.Display;

/**
 * Shows the error messages of a synchronization in a message box titled <code>title</code>.
 */
public class SyncMessages {

	private String title;

	public SyncMessages(String title) {
		this.title = title;
	}

	static String getTitle(SyncMessages messages) {
		return messages.title;
	}

	public void showError(String message) {
		// asyncExec returns at once and shows the box later on the UI thread, so showError may be
		// called from any thread.
		Display.getDefault().asyncExec(new ShowMessageRunnable(this, message));
	}
}
