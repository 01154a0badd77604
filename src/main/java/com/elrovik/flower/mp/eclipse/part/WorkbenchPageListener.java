package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.ui.IPageListener;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Waits for the page of a workbench window that had none when the {@link ActionPanel} was made, then gives
 * the page the panel's selection listener and stops waiting.
 */
class WorkbenchPageListener implements IPageListener {

	final ActionPanel panel;

	WorkbenchPageListener(ActionPanel panel) {
		this.panel = panel;
	}

	/**
	 * Gives the first opened page the panel's selection listener.
	 */
	public void pageOpened(IWorkbenchPage page) {
		page.addSelectionListener(ActionPanel.getSelectionListener(panel));
		// Stops listening after that page, so later pages never get the listener a second time.
		page.getWorkbenchWindow().removePageListener(this);
	}

	public void pageActivated(IWorkbenchPage page) {
	}

	public void pageClosed(IWorkbenchPage page) {
	}
}
