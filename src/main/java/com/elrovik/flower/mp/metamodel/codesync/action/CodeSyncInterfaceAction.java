/*
 * Interface variant of the code sync command action: createCommand wraps the given element in a
 * SyncInterfaceCommand on the supplied editing domain, and the flag keeps the action enabled for
 * multiple selections.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncLiteralType;
import com.elrovik.flower.mp.metamodel.codesync.SyncInterfaceCommand;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CodeSyncInterfaceAction extends CodeSyncCommandAction {

	private static final String strings = "".intern();
	
	{
		name = CodeSyncLiteralType.INSTANCE.getMessage(strings);
		multipleSelectionEnablement = true;
	}

	@Override
	protected Command createCommand(EditingDomain editingDomain, CodeSyncElement codeSyncElement) {
		return new SyncInterfaceCommand(editingDomain, codeSyncElement);
	}
}
