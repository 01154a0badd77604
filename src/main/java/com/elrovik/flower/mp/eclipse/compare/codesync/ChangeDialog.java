package com.elrovik.flower.mp.eclipse.compare.codesync;

/**
 * The dialog that shows a changed value.
 */
interface ChangeDialog {

	/**
	 * Opens the dialog and returns the code it closes with.
	 */
	int open();
}
