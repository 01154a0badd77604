package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows an error message box whose title comes from the given SyncMessages owner.
 */
class ShowMessageRunnable implements Runnable {
	final String message;
	final SyncMessages owner;
	
	ShowMessageRunnable(SyncMessages editorInstance, String message) {
		this.owner = editorInstance;
		this.message = message;
	}
	
	public void run() {
		// Display.getCurrent is null off the UI thread, so run must execute on the display thread.
		// With no active shell, the message is dropped.
		Shell activeShell = Display.getCurrent().getActiveShell();
		if (activeShell != null) {
			MessageBox messageBox = new MessageBox(activeShell, SWT.ICON_ERROR);	
			messageBox.setText(SyncMessages.getTitle(owner));
			messageBox.setMessage(message);
			// This blocks until the user closes the box.
			messageBox.open();
		}
	}
}
