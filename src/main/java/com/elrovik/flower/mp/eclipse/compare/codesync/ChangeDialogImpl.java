package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.swt.widgets.Shell;

/**
 * Shows a changed value, read only, in several lines.
 */
class ChangeDialogImpl extends MultiLineInputDialog implements ChangeDialog {

	ChangeDialogImpl(ChangeItem owner, Shell parentShell, String title, String message, Object value,
			DialogValueListener listener) {
		// A null value stays null instead of becoming the text "null". Any other value is shown as
		// its string.
		super(owner, parentShell, title, message, value == null ? null : String.valueOf(value), listener);
	}
}
