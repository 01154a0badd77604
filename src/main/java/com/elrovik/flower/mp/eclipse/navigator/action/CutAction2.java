package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * An action that performs a "cut" operation on the inline editor text,
 * or delegates to another cut action when no such text is available.
 */
class CutAction2 extends Action {

    final NavigatorPart owner;
	/**
	 * Create a new instance of this class.
	 */
	protected CutAction2(NavigatorPart navigatorPart) {
		super(IDEWorkbenchMessages.Cut);
        this.owner = navigatorPart;
		setId(lookupStrings[1]);
		setEnabled(false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				this, lookupStrings[0]);
	}

	/* (non-Javadoc)
	 * Method declared on IAction.
	 */
	public void runWithEvent(Event event) {
		Text text = NavigatorPart.getInplaceText(owner);
		if (text != null
				&& !NavigatorPart.getInplaceText(owner).isDisposed()) {
        	NavigatorPart.getInplaceText(owner).cut();
        	NavigatorPart.handleTextChanged(owner);
        	return;
        }
        IAction delegateAction = NavigatorPart.getDelegateCutAction(owner);
        if(delegateAction != null)
        	NavigatorPart.getDelegateCutAction(owner).runWithEvent(event);
	}

	/**
	 * Enables the action when the inline editor text has a selection,
	 * otherwise follows the delegate cut action.
	 */
	public void updateEnablement() {
		if (NavigatorPart.getInplaceText(owner) != null
				&& !NavigatorPart.getInplaceText(owner).isDisposed())
            setEnabled(NavigatorPart.getInplaceText(owner).getSelectionCount() > 0);
		else if(NavigatorPart.getDelegateCutAction(owner) != null){
			setEnabled(NavigatorPart.getDelegateCutAction(owner).isEnabled());
		}
		else setEnabled(false);
	}

	private static final String[] sourceID = {"", ""};
	private static final String[] lookupStrings = sourceID;

}
