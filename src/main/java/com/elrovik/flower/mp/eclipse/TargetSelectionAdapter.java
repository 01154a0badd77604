package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * The select button of the {@link FileSelectionPage}: closes the page, keeping the selected file.
 */
class TargetSelectionAdapter extends SelectionAdapter {
	final FileSelectionPage owner;

	TargetSelectionAdapter(FileSelectionPage owner) {
		this.owner = owner;
	}

	public void widgetSelected(SelectionEvent e) {
		// Closing the page is all this button does; the page keeps the selected file.
		owner.closePage();
	}
}
