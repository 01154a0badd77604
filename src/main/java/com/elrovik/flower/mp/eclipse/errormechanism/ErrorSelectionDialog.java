package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user choose the logged errors to report: the {@link ErrorMessagesDialog} of the
 * {@link ErrorReportTask} over the error log, or a note that no error was logged.
 */
class ErrorSelectionDialog {
	private List<ErrorMessage> chosen;

	/**
	 * @param shell the active shell, on which the task opens its dialogs
	 */
	ErrorSelectionDialog(Shell shell) {
	}

	void open() {
		// The choice goes through the shared error log, which resets and then fills the chosen
		// list.
		chosen = ErrorMechanism.getInstance().errorLog.chooseMessages();
	}

	/**
	 * @return the chosen errors, null if none was chosen
	 */
	ErrorSelection getSelection() {
		// An empty choice counts as none, so execute sends nothing.
		return chosen == null || chosen.isEmpty() ? null : new ErrorSelection(chosen);
	}
}
