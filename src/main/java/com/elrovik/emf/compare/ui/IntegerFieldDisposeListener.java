package com.elrovik.emf.compare.ui;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

/**
 * Forgets the text field of an {@link IntegerFieldEditor} once it is disposed, so that the editor neither loads
 * into nor stores from it any more.
 */
class IntegerFieldDisposeListener implements DisposeListener {

	final IntegerFieldEditor editor;

	IntegerFieldDisposeListener(IntegerFieldEditor editor) {
		this.editor = editor;
	}

	public void widgetDisposed(DisposeEvent e) {
		// Reading a disposed text would throw, so the editor's reference is dropped here.
		editor.textField = null;
	}
}
