// Stands in for org.eclipse.emf.edit.ui.action.CopyAction of EMF Edit UI (not served with its dependencies):
// copies the selected objects to the editing domain's clipboard.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.CopyToClipboardCommand;

public class CopyAction extends CommandActionHandler {

	public CopyAction() {
		super(null, "&Copy");
	}

	public Command createCommand(Collection<?> selection) {
		return CopyToClipboardCommand.create(domain, selection);
	}
}
