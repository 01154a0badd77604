/*
 * Runs, as one undoable compound command, the commands that a subclass builds for each code sync
 * element in the selection, skipping any other selected objects. The editing domain comes from the
 * first code sync element and runs the whole command; with no code sync element selected, nothing
 * is executed.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Action that runs, in one undoable step, the command that {@link #createCommand(EditingDomain, CodeSyncElement)}
 * makes for each selected code sync element.
 */
public abstract class CodeSyncCommandAction extends FlowerAction {

	protected abstract Command createCommand(EditingDomain editingDomain, CodeSyncElement codeSyncElement);

	@Override
	public void run(List<?> selection) {
		CompoundCommand command = new CompoundCommand(name);
		EditingDomain domain = null;
		for (Object object : selection) {
			if (object instanceof CodeSyncElement) {
				// The domain is looked up only once, from the first code sync element, and every
				// later element's command is appended for that same domain.
				if (domain == null) {
					domain = EditingDomainUtil.forElement((CodeSyncElement) object);
				}
				command.append(createCommand(domain, (CodeSyncElement) object));
			}
		}
		// A null domain means the selection held no code sync element, so the empty compound
		// command is never put on a command stack.
		if (domain != null) {
			domain.getCommandStack().execute(command);
		}
	}
}
