/*
 * Runnable that opens an ErrorSelectionDialog over the active workbench shell, blocks until the
 * dialog closes, and leaves the chosen selection in dialogResult for the caller to read.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

class DialogOpener implements Runnable {
	final ErrorMechanism owner;
	public ErrorSelection dialogResult;
	
	
	DialogOpener(ErrorMechanism _owner) {
		this.owner = _owner;
	}
	
	public void run() {
		final Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		final ErrorSelectionDialog dialog = new ErrorSelectionDialog(shell);
		dialog.open();
		dialogResult = dialog.getSelection();
	}
}
