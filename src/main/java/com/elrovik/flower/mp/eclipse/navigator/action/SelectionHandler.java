package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionBars;

/**
 * Keeps the enablement of the navigator's global actions up to date: when the selection changes
 * and after every command of the open model files' command stacks.
 */
public class SelectionHandler implements ISelectionChangedListener, CommandStackListener, INotifyChangedListener {

	final StructuredViewer viewer;

	private final IActionBars actionBars;

	private final IAction[] actions;

	/** its cut, copy and paste actions follow the enablement of the actions */
	private final NavigatorPart navigatorPart;

	public SelectionHandler(StructuredViewer viewer, IActionBars actionBars, IAction[] actions, NavigatorPart navigatorPart) {
		this.viewer = viewer;
		this.actionBars = actionBars;
		this.actions = actions;
		this.navigatorPart = navigatorPart;
		viewer.addSelectionChangedListener(this);
		AdapterFactoryRegistry.instance.addListener(this);
		for (AdaptableItem item : AdapterFactoryRegistry.instance.values())
			item.getCommandStack().addCommandStackListener(this);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		applySelection(event.getSelection());
	}

	public void commandStackChanged(EventObject event) {
		if (!viewer.getControl().isDisposed())
			viewer.getControl().getDisplay().asyncExec(new ActionRunnable(this));
	}

	/**
	 * Follows the command stacks of the model files as they are opened and closed.
	 */
	public void notifyChanged(Notification notification) {
		if (notification.getEventType() == Notification.ADD)
			((AdaptableItem) notification.getNewValue()).getCommandStack().addCommandStackListener(this);
		else if (notification.getEventType() == Notification.REMOVE && !viewer.getControl().isDisposed())
			viewer.getControl().getDisplay().asyncExec(new RemoveStackListenerRunnable(this, (AdaptableItem) notification.getOldValue()));
	}

	/**
	 * Sets the enablement of the actions for the selection and updates the action bars.
	 */
	public void applySelection(ISelection selection) {
		if (viewer.getControl().isDisposed())
			return;
		for (IAction action : actions) {
			if (action != null)
				action.setEnabled(action.isEnabled());
		}
		NavigatorPart.updateActions(navigatorPart);
		viewer.getControl().getDisplay().asyncExec(new ActionBarsUpdater(this, actionBars));
	}

	public void dispose() {
		AdapterFactoryRegistry.instance.removeListener(this);
		for (AdaptableItem item : AdapterFactoryRegistry.instance.values())
			item.getCommandStack().removeCommandStackListener(this);
	}
}
