package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;

/**
 * A double click in the tree of an {@link ElementSelectionDialog} confirms the selection.
 */
class TreeDoubleClickListener implements IDoubleClickListener {
	final ElementSelectionDialog dialog;

	TreeDoubleClickListener(ElementSelectionDialog dialog) {
		this.dialog = dialog;
	}

	public void doubleClick(DoubleClickEvent event) {
		// Acts as the OK button does.
		dialog.okPressed();
	}
}
