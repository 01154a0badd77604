package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Ends the editing of a table cell when the dialog's shell loses the focus.
 */
class ShellFocusListener implements Listener {
	final ErrorMessagesDialog dialog;

	ShellFocusListener(ErrorMessagesDialog dialog) {
		this.dialog = dialog;
	}

	public void handleEvent(Event event) {
		// With no table there is no editing to end. cancelEditing drops the cell's unapplied
		// value.
		if (ErrorMessagesDialog.tableOf(dialog) != null) {
			ErrorMessagesDialog.tableOf(dialog).getViewer().cancelEditing();
		}
	}
}
