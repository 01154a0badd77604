package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.dialogs.IInputValidator;

/**
 * The validator of a change dialog: every value is shown as it is.
 */
class DialogValueListener implements IInputValidator {

	final ChangeDialogCellEditor editor;

	DialogValueListener(ChangeDialogCellEditor editor) {
		this.editor = editor;
	}

	public String isValid(String newText) {
		// Null means valid, so the dialog never shows an error.
		return null;
	}
}
