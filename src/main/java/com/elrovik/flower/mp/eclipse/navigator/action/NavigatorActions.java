package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IViewPart;

/**
 * The navigator view and its action run on a new selection, as the navigator's {@link ActionContext} set them
 * up last; read by the actions that show a diagram in the navigator.
 */
public class NavigatorActions {

	public static NavigatorActions instance;

	private final IViewPart view;

	private final IAction selectionAction;

	public NavigatorActions(IViewPart view, IAction selectionAction) {
		this.view = view;
		this.selectionAction = selectionAction;
	}

	public IViewPart getView() {
		return view;
	}

	public IAction getSelectionAction() {
		return selectionAction;
	}
}
