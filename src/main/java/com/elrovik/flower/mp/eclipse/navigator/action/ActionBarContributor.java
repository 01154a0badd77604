package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.EventObject;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

/**
 * Follows the command stack of a model file for the action bars of a part: after a command the save action is
 * enabled while the model has unsaved changes, in the UI thread ({@link DelegatingRunnable}); once the model is
 * saved it is clean again (<code>SaveDoneRunnable</code> finds it among the listeners of the command stack).
 */
public class ActionBarContributor implements CommandStackListener {

	private final IActionBars actionBars;

	private final IAction saveAction;

	private boolean dirty;

	public ActionBarContributor(IActionBars actionBars, IAction saveAction) {
		this.actionBars = actionBars;
		this.saveAction = saveAction;
	}

	public void commandStackChanged(EventObject event) {
		// Read on the thread that ran the command. The action itself changes later, on the UI
		// thread.
		dirty = ((BasicCommandStack) event.getSource()).isSaveNeeded();
		PlatformUI.getWorkbench().getDisplay().asyncExec(new DelegatingRunnable(this));
	}

	public void setDirty(boolean dirty) {
		// Unlike commandStackChanged, this updates at once, on the caller's thread.
		this.dirty = dirty;
		update();
	}

	public void update() {
		saveAction.setEnabled(dirty);
		// The new enabled state shows only after the action bars are updated.
		actionBars.updateActionBars();
	}
}
