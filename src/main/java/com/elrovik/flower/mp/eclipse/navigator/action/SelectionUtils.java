package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

/**
 * Updates the action bars of a part after each change of its selection, in the UI thread ({@link ActionBarsUpdater2}).
 */
public class SelectionUtils implements ISelectionChangedListener {

	private final IActionBars actionBars;

	public SelectionUtils(IActionBars actionBars) {
		this.actionBars = actionBars;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new ActionBarsUpdater2(this, actionBars));
	}
}
