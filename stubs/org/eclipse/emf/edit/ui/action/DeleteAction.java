// Stands in for org.eclipse.emf.edit.ui.action.DeleteAction of EMF Edit UI (not served with its dependencies):
// deletes the selected objects and the references to them.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.DeleteCommand;

public class DeleteAction extends CommandActionHandler {

	public DeleteAction() {
		super(null, "&Delete");
	}

	public Command createCommand(Collection<?> selection) {
		return DeleteCommand.create(domain, selection);
	}
}
