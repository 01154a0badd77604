/*
 * Redo action for the navigator view, created disabled under the workbench redo label with a fixed
 * id. Its enablement copies the view's redo action, except that it stays disabled while the view's
 * text control exists and is not disposed.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.internal.WorkbenchMessages;

class RedoAction2 extends Action {
	final NavigatorPart owner;

	private static final String actionId = decode("");

	protected RedoAction2(NavigatorPart view) {
		super(WorkbenchMessages.Workbench_redo);
		owner = view;
		setId(actionId);
		setEnabled(false);
	}

	public void runWithEvent(Event event) {
	}

	public void updateEnabledState() {
		if (NavigatorPart.getTextControl(owner) != null
				&& !NavigatorPart.getTextControl(owner).isDisposed()) {
			setEnabled(false);
		} else if (NavigatorPart.getRedoAction(owner) != null) {
			// Copies a snapshot of that state, so updateEnabledState must be called again whenever
			// the state changes.
			setEnabled(NavigatorPart.getRedoAction(owner).isEnabled());
		} else {
			setEnabled(false);
		}
	}

	// Restores a string stored in encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Key cycles through five values by index modulo 5.
			switch (i % 5) {
			case 0:
				key = 101;
				break;
			case 1:
				key = 50;
				break;
			case 2:
				key = 31;
				break;
			case 3:
				key = 70;
				break;
			default:
				key = 16;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
};
