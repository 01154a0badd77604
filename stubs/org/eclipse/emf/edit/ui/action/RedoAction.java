// Stands in for org.eclipse.emf.edit.ui.action.RedoAction of EMF Edit UI (not served with its dependencies):
// redoes the last undone command of the editing domain's command stack.
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;

public class RedoAction extends Action {

	protected EditingDomain domain;

	public RedoAction() {
		super("&Redo");
	}

	public void setEditingDomain(EditingDomain domain) {
		this.domain = domain;
	}

	public void run() {
		if (domain != null) {
			domain.getCommandStack().redo();
		}
	}

	/**
	 * Enables the action when there is something to redo and names the command in the text.
	 */
	public void update() {
		setEnabled(domain != null && domain.getCommandStack().canRedo());
		Command command = domain == null ? null : domain.getCommandStack().getRedoCommand();
		setText(command != null && command.getLabel() != null ? "&Redo " + command.getLabel() : "&Redo");
	}
}
