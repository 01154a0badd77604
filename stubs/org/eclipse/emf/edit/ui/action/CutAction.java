// Stands in for org.eclipse.emf.edit.ui.action.CutAction of EMF Edit UI (not served with its dependencies):
// removes the selected objects and puts them on the editing domain's clipboard.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.CutToClipboardCommand;

public class CutAction extends CommandActionHandler {

	public CutAction() {
		super(null, "Cu&t");
	}

	public Command createCommand(Collection<?> selection) {
		return CutToClipboardCommand.create(domain, selection);
	}
}
