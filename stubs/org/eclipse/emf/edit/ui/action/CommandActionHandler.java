// Stands in for org.eclipse.emf.edit.ui.action.CommandActionHandler of EMF Edit UI (not served with its dependencies):
// an action that builds an EMF command from the selection and runs it on the editing domain's command stack.
package org.eclipse.emf.edit.ui.action;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class CommandActionHandler extends BaseSelectionListenerAction {

	protected EditingDomain domain;

	protected Command command;

	public CommandActionHandler(EditingDomain domain) {
		this(domain, "");
	}

	public CommandActionHandler(EditingDomain domain, String label) {
		super(label);
		this.domain = domain;
	}

	public void setEditingDomain(EditingDomain domain) {
		this.domain = domain;
	}

	/**
	 * Executes the command made for the last selection on the domain's command stack.
	 */
	public void run() {
		// Unlike EMF's handler, which executes unchecked, this skips null or unexecutable commands
		// and a null domain.
		if (domain != null && command != null && command.canExecute()) {
			domain.getCommandStack().execute(command);
		}
	}

	/**
	 * Makes the command for the selection; answers whether it can run.
	 */
	public boolean updateSelection(IStructuredSelection selection) {
		command = createCommand(new ArrayList<Object>(selection.toList()));
		return command.canExecute();
	}

	public Command createCommand(Collection<?> selection) {
		return UnexecutableCommand.INSTANCE;
	}
}
