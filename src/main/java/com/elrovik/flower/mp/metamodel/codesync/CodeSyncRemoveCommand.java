package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The remove command that the code sync item providers create: wraps the command that the
 * item provider created (<code>target</code>) and runs it in its place.
 */
public class CodeSyncRemoveCommand extends RemoveCommand {

	/**
	 * If the target is null, prepare fails and the command cannot execute.
	 */
	protected Command target;

	public CodeSyncRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command command) {
		super(domain, owner, feature, collection);
		this.target = command;
	}

	@Override
	protected boolean prepare() {
		// Only the target decides executability. The superclass checks on owner, feature and
		// collection are not run.
		return target != null && target.canExecute();
	}

	@Override
	public void doExecute() {
		// The target does the work. The owner, feature and collection given to the superclass are
		// not used for the removal.
		target.execute();
	}

	@Override
	public void doUndo() {
		target.undo();
	}

	@Override
	public void doRedo() {
		target.redo();
	}

	/**
	 * The result and the affected objects are the target's, so selection follows what the target
	 * changed.
	 */
	@Override
	public Collection<?> doGetResult() {
		return target.getResult();
	}

	@Override
	public Collection<?> doGetAffectedObjects() {
		return target.getAffectedObjects();
	}
}
