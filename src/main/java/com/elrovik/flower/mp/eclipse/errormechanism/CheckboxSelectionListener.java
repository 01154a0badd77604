/*
 * Reacts to the select-all checkbox of an ErrorMessagesDialog by setting the messages' selected
 * flags from the checkbox state, then refreshing the dialog's table viewer so the check column
 * repaints.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.List;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

class CheckboxSelectionListener implements SelectionListener {
	final Button checkbox;
	final ErrorMessagesDialog dialog;
	CheckboxSelectionListener(ErrorMessagesDialog dialog, Button checkbox) {
		this.dialog = dialog;
		this.checkbox = checkbox;
	}
	public void widgetSelected(SelectionEvent e) {
		int errorCount = ErrorMessagesDialog.errorCount;
		// With errorCount at zero, a checked box selects all messages and an unchecked one clears
		// them all. A nonzero errorCount clears only the first message and returns before the
		// refresh.
		if (errorCount == 0 && checkbox.getSelection()) {
			for (SelectableErrorMessage message : (List<SelectableErrorMessage>) ErrorMessagesDialog.messagesOf(dialog))
				message.setSelected(true);
		} else {
			for (SelectableErrorMessage message : (List<SelectableErrorMessage>) ErrorMessagesDialog.messagesOf(dialog)) {
				message.setSelected(false);
				if (errorCount != 0) return;
			}
		}
		ErrorMessagesDialog.tableOf(dialog).getViewer().refresh();
	}
	public void widgetDefaultSelected(SelectionEvent e) {}
}
