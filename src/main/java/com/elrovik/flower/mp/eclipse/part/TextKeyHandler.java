package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

/**
 * Ctrl+Enter in the text of the {@link SelectionTextViewPart} sets it on the selected element.
 */
class TextKeyHandler extends KeyAdapter {
	final SelectionTextViewPart owner;

	TextKeyHandler(SelectionTextViewPart owner) {
		this.owner = owner;
	}

	public void keyPressed(KeyEvent e) {
		// Enter may arrive as CR or LF. Enter without Ctrl still types a line break.
		if ((e.character == SWT.CR || e.character == SWT.LF) && (e.stateMask & SWT.CTRL) != 0) {
			// The key press is cancelled so Ctrl+Enter adds no line break to the text.
			e.doit = false;
			owner.commitText();
		}
	}
}
