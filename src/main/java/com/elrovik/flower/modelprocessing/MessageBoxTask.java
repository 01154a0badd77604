/*
 * Runnable that opens an SWT message box on the workbench's active shell and passes the button
 * code returned by open() to CommandCounter.setDialogResult.
 */
package com.elrovik.flower.modelprocessing;

import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

final class MessageBoxTask implements Runnable
{
	final int style;
	final String title;
	final String message;

	MessageBoxTask(int style, String title, String message)
	{
		this.style = style;
		this.title = title;
		this.message = message;
	}

	public void run()
	{
		// SWT requires widget creation on the display thread, so this task must be run there.
		Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		final MessageBox messageBox = new MessageBox(shell, style);
		messageBox.setText(title);
		messageBox.setMessage(message);
		CommandCounter.setDialogResult(messageBox.open());
	}
}
