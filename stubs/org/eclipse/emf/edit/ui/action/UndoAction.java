// Stands in for org.eclipse.emf.edit.ui.action.UndoAction of EMF Edit UI (not served with its dependencies):
// undoes the last command of the editing domain's command stack.
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;

public class UndoAction extends Action {

	protected EditingDomain domain;

	public UndoAction() {
		super("&Undo");
	}

	public void setEditingDomain(EditingDomain domain) {
		this.domain = domain;
	}

	public void run() {
		if (domain != null) {
			domain.getCommandStack().undo();
		}
	}

	/**
	 * Enables the action when there is something to undo and names the command in the text.
	 */
	public void update() {
		setEnabled(domain != null && domain.getCommandStack().canUndo());
		Command command = domain == null ? null : domain.getCommandStack().getUndoCommand();
		setText(command != null && command.getLabel() != null ? "&Undo " + command.getLabel() : "&Undo");
	}
}
