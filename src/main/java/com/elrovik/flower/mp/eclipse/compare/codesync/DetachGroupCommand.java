package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * Removes a group that has nothing left to resolve from its parent group, and so on up: a group is done when
 * nothing but the differences of its element as a whole (resolved with the element) is left in it.
 */
public class DetachGroupCommand extends CompoundCommand {

	protected EditingDomainUtil domain;

	protected DiffGroup group;

	public DetachGroupCommand(EditingDomainUtil domain, DiffGroup group) {
		this.domain = domain;
		this.group = group;
	}

	@Override
	protected boolean prepare() {
		// Always ready, because the child commands are appended while it executes.
		return true;
	}

	@Override
	public void execute() {
		EObject parent = group.eContainer();
		// The root, whose container is not a group, is never removed, and this is where the walk
		// up stops.
		if (parent instanceof DiffGroup && isDone()) {
			appendAndExecute(RemoveCommand.create(domain, parent, group.eContainmentFeature(), group));
			// Removing this group may leave the parent done, so the parent is checked next. All
			// the steps are in this compound, so one undo reverses them all.
			appendAndExecute(new DetachGroupCommand(domain, (DiffGroup) parent));
		}
	}

	protected boolean isDone() {
		for (DiffElement child : group.getChildren()) {
			// A group with no children counts as done.
			if (!(child instanceof ElementDiff)) {
				return false;
			}
		}
		return true;
	}
}
