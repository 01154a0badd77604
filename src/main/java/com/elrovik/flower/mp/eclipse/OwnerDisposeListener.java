package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

/**
 * Adds the file chosen in the file selection shell to the page when the shell closes.
 */
class OwnerDisposeListener implements DisposeListener {
	final ProjectFilesPropertyPage owner;

	OwnerDisposeListener(ProjectFilesPropertyPage owner) {
		this.owner = owner;
	}

	/**
	 * Called on every disposal of the shell, however the shell was closed.
	 */
	public void widgetDisposed(DisposeEvent e) {
		ProjectFilesPropertyPage.handlePanelClosed(owner);
	}
}
