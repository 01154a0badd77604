/*
 * Runnable that asks one set of action bars to refresh its contributions, and does nothing once
 * the workbench is closing or its display has been disposed.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

class ActionBarsUpdater2 implements Runnable {
	final IActionBars actionBars;
	final SelectionUtils owner;

	ActionBarsUpdater2(SelectionUtils selectionUtils, final IActionBars actionBars) {
		owner = selectionUtils;
		this.actionBars=actionBars;
	}

	public void run() {
		// skipped while the workbench is closing or its display is disposed
		if (PlatformUI.getWorkbench().isClosing()
				|| PlatformUI.getWorkbench().getDisplay().isDisposed())
			return;
		// Reached only while the workbench is open and its display is usable.
		actionBars.updateActionBars();

	}
}
