package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Placeholder for the global Undo action of the navigator; its enablement
 * follows the navigator's undo action.
 */
class UndoPlaceholderAction extends Action {
	final NavigatorPart view;

	private static final String ACTION_ID = decode("");

	// Strings are kept XOR-encoded with a five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 54;
				break;
			case 1:
				key = 39;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 110;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	protected UndoPlaceholderAction(NavigatorPart view) {
		super(WorkbenchMessages.Workbench_undo);
		this.view = view;
		setId(ACTION_ID);
		setEnabled(false);
	}

	public void runWithEvent(Event event) {
	}

	/**
	 * Updates the enablement from the navigator's undo action.
	 */
	public void updateEnabledState() {
		// Undo is disabled while the inline text editor is active
		if (NavigatorPart.getTextControl(view) != null && 
				!NavigatorPart.getTextControl(view).isDisposed()) {
			setEnabled(false);
		}
		else {
		if (NavigatorPart.getUndoAction(view) != null) {
			setEnabled(NavigatorPart.getUndoAction(view).isEnabled());
		}
		else {
			setEnabled(false);
		}
		}
	}	
}
