package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * Handles Paste in the navigator as a global action via the workbench
 * action bar.
 * <ul>
 * <li>When the inline text editor is active, the paste goes into it.</li>
 * <li>Otherwise the navigator's paste action is used.</li>
 * </ul>
 */
class PasteGlobalAction extends Action {
	final NavigatorPart view;

	private static final String ACTION_ID = decode("");
	private static final String HELP_CONTEXT_ID = decode("");

	// Strings are kept XOR-encoded with a five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 7;
				break;
			case 1:
				key = 72;
				break;
			case 2:
				key = 31;
				break;
			case 3:
				key = 42;
				break;
			default:
				key = 22;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Creates a new paste action for the navigator.
	 * @param view the view that owns this action
	 */
	protected PasteGlobalAction(NavigatorPart view) {
		super(IDEWorkbenchMessages.Paste);
		this.view = view;
		setId(ACTION_ID);

		setEnabled(false);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(this,
				HELP_CONTEXT_ID);
	}
	
	public void runWithEvent(Event event) {
		// If the inline text editor is active, paste into it
		if (NavigatorPart.getTextControl(view) != null && 
				!NavigatorPart.getTextControl(view).isDisposed()) {
			NavigatorPart.getTextControl(this.view).paste();
			
			// Refresh GUI status
			NavigatorPart.updateActions(view);
		}
		else {
			// Otherwise delegate to the navigator's paste action
			if (NavigatorPart.getPasteAction(view) == null) return;
			NavigatorPart.getPasteAction(this.view).runWithEvent(event);
		}
	}

	/**
	 * Updates the enablement from the inline text editor or the
	 * navigator's paste action.
	 */
	public void updateEnabledState() {
		// Paste is always possible into an active inline text editor
		if (NavigatorPart.getTextControl(view) != null && 
				!NavigatorPart.getTextControl(view).isDisposed()) {
			setEnabled(true);
		}
		else {
		if (NavigatorPart.getPasteAction(view) != null) 
			setEnabled(NavigatorPart.getPasteAction(this.view).isEnabled());
		else
			setEnabled(false);
		}
	}	
}
