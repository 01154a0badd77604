package com.elrovik.emf.compare.ui;

import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

/**
 * Checks and takes the value of an {@link IntegerFieldEditor} each time a key is typed in its text field.
 */
class IntegerFieldKeyListener extends KeyAdapter {

	final IntegerFieldEditor editor;

	IntegerFieldKeyListener(IntegerFieldEditor editor) {
		this.editor = editor;
	}

	/**
	 * By key release the typed character is already in the text, so the current value is read.
	 */
	public void keyReleased(KeyEvent e) {
		editor.refreshValue();
	}
}
