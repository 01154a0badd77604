/*
 * Runnable that refreshes the given action bars, skipping the update when the workbench is closing
 * or its display is disposed, so late runs leave dead widgets alone.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

class ActionBarsUpdater implements Runnable {
	final IActionBars actionBars;

	final SelectionHandler owner;

	ActionBarsUpdater(final SelectionHandler owner, final IActionBars actionBars) {
		this.owner = owner;
		this.actionBars = actionBars;
	}

	public void run() {
		
		if ((!PlatformUI.getWorkbench().isClosing()) && (!PlatformUI.getWorkbench().getDisplay().isDisposed()))
			actionBars.updateActionBars();
	}
}
