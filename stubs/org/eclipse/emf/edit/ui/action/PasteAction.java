// Stands in for org.eclipse.emf.edit.ui.action.PasteAction of EMF Edit UI (not served with its dependencies):
// pastes the editing domain's clipboard into the one selected object.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;

public class PasteAction extends CommandActionHandler {

	public PasteAction() {
		super(null, "&Paste");
	}

	public Command createCommand(Collection<?> selection) {
		return selection.size() == 1 ? PasteFromClipboardCommand.create(domain, selection.iterator().next(), null)
				: UnexecutableCommand.INSTANCE;
	}
}
