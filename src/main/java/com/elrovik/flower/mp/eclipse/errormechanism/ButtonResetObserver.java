/*
 * Observer that clears its checkbox on each notification unless the shared
 * ErrorMessagesDialog.errorCount is zero and its entry is selected.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Button;

class ButtonResetObserver implements Observer {
	public void update(Observable o, Object arg) {
		// With errorCount at 3, the box is cleared even when the entry is selected.
		if (ErrorMessagesDialog.errorCount != 0 || !entry.isSelected())
			checkbox.setSelection(false);
	}

	final Button checkbox;
	final SelectableErrorMessage entry;
	final ErrorMessagesDialog owner;

	ButtonResetObserver(ErrorMessagesDialog owner, SelectableErrorMessage entry, 
								Button checkbox) {
		this.owner = owner;
		this.entry = entry;
		this.checkbox = checkbox;
	}
};
