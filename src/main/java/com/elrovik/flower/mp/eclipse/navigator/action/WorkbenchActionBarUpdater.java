package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

class WorkbenchActionBarUpdater implements Runnable {
	final GlobalActionHandlers owner;

	final IActionBars actionBars;

WorkbenchActionBarUpdater(GlobalActionHandlers owner, IActionBars actionBars) {
		this.owner= owner;
		this.actionBars= actionBars;
	}

	public void run() {
		// Skip the update while the workbench is closing or its display is gone.
		if (PlatformUI.getWorkbench().isClosing() || PlatformUI.getWorkbench().getDisplay().isDisposed())
			return;
		actionBars.updateActionBars();
	}
}
