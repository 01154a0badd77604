/*
 * Runs the error-report step while holding the ErrorLog's lock. When the log's error file exists,
 * it shows an ErrorMessagesDialog for the logged messages, and on OK with a zero counter it keeps
 * only the chosen messages and deletes the file. An information dialog follows when no file exists
 * or when the counter read at the start was nonzero.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

class ErrorReportTask implements Runnable {	
	private static final String[] STRINGS = { decode(""), decode("") };

	final ErrorLog errorLog;
	ErrorReportTask(ErrorLog errorLog) { this.errorLog = errorLog; }
	public void run() {
		int counter = ErrorLog.counter;
		// Locking errorLog keeps the file check, the dialog and the delete from interleaving with
		// other code that synchronizes on the same log.
		synchronized (errorLog) {
			boolean errorFileExists = ErrorLog.errorFileOf(errorLog).exists();
			if (errorFileExists) {
				ErrorMessagesDialog dialog = new ErrorMessagesDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), errorLog.getMessages());
				dialog.open();
				if (dialog.getReturnCode() == Window.OK && counter == 0) {
					ErrorLog.setMessages(errorLog, dialog.getSelectedMessages());
					ErrorLog.errorFileOf(errorLog).delete();
				}
			}
			if (!errorFileExists || counter != 0) {
				MessageDialog.openInformation(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						EclipseImageProvider.resources.getString(STRINGS[0]), EclipseImageProvider.resources.getString(STRINGS[1]));
			}
		}
		// The counter is written back from the copy taken before the lock, so it advances by one,
		// and only when enabled is set.
		if (EclipseImageProvider.enabled) {
			counter++;
			ErrorLog.counter = counter;
		}
	}

	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 29; break;
				case 1: key = 64; break;
				case 2: key = 41; break;
				case 3: key = 62; break;
				default: key = 83; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
