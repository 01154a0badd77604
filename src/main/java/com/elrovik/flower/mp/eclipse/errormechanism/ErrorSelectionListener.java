/*
 * When the selection in the error table changes, this writes the first selected message's full
 * error text (its time, message and stack trace) into the text that the dialog exposes through
 * detailTextOf.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Shows the full text of the message selected in the table.
 */
class ErrorSelectionListener implements ISelectionChangedListener {
	final ErrorMessagesDialog dialog;

	ErrorSelectionListener(ErrorMessagesDialog dialog) {
		this.dialog = dialog;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
		// An emptied selection leaves the last shown text in place.
		if (selected != null) {
			ErrorMessagesDialog.detailTextOf(dialog).setText(((SelectableErrorMessage) selected).getMessage().fullErrorText());
		}
	}
}
