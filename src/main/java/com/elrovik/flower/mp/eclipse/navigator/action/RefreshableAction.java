/*
 * Copy action for a NavigatorPart. It uses the view's active text field first and otherwise falls
 * back to the view's copy handler. runWithEvent and refreshEnabled check these in the same order.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * Action which can be refreshed. Has a {@link #view} field.
 */
class RefreshableAction extends Action {
	final NavigatorPart view;
	
	private static final String strings[]=new String[]{
	/*0*/	"".intern(),
	/*1*/	"".intern(),	};

	protected RefreshableAction(NavigatorPart view) {
		super(IDEWorkbenchMessages.Copy);
		this.view= view;
		setId(strings[1]);
		// The action stays disabled until refreshEnabled, or another setEnabled call, turns it on.
		setEnabled(false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, strings[0]);
	}

	public void runWithEvent(Event event) {
		Text text= NavigatorPart.getActiveText(view);
		// A disposed text counts as no text, so the copy handler is used instead.
		if (text != null && !(NavigatorPart.getActiveText(view).isDisposed()) ) {
			NavigatorPart.getActiveText(view).copy();
			NavigatorPart.updateActions(view);
			return;
		}
		IAction handler= NavigatorPart.getCopyHandler(view);
		if (handler == null) {
			return;
		}
		NavigatorPart.getCopyHandler(view).runWithEvent(event);
	}

	public void refreshEnabled() {
		if (NavigatorPart.getActiveText(view) != null && !(NavigatorPart.getActiveText(view).isDisposed()) ) {
			// Example: an active text with nothing selected disables the action even if the copy
			// handler is enabled, because this branch returns before the handler is checked.
			setEnabled(NavigatorPart.getActiveText(view).getSelectionCount() > 0);
			return;
		}
		if (NavigatorPart.getCopyHandler(view) != null) {
			setEnabled(NavigatorPart.getCopyHandler(view).isEnabled());
			return;
		}
		setEnabled(false);
	}
}
