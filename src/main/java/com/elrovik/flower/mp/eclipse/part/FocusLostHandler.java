/*
 * Commits the text of a SelectionTextViewPart when its control loses focus, except when the part's
 * selection is locked and skipGuard is off.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

class FocusLostHandler extends FocusAdapter {
	final SelectionTextViewPart owner;

	FocusLostHandler(SelectionTextViewPart owner)
	{
		this.owner = owner;
	}

	public void focusLost(FocusEvent e) {
		if (FlowerDiagramEditor.skipGuard || !SelectionTextViewPart.isSelectionLocked(owner))
			owner.commitText();
	}
}
