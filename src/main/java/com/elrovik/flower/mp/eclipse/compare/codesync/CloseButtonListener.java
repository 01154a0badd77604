/*
 * Closes the window that holds the close button when the button is selected, by closing the
 * button's shell rather than acting on the compare input.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

class CloseButtonListener extends SelectionAdapter {
	final Button button;
	final CodeSyncCompareInput dialog;

	CloseButtonListener(CodeSyncCompareInput input, Button closeButton) {
		dialog = input;
		button = closeButton;
	}

	public void widgetSelected(SelectionEvent event) {
		button.getShell().close();
	}
}
