package com.elrovik.flower.mp.eclipse.part;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;

/**
 * Moves the selected element one place up among the children of its container (in the same containment
 * feature), through the editing domain so that the item providers give their own move commands.
 */
public class MoveNodeCommandHandler extends CommandActionHandler {

	public MoveNodeCommandHandler() {
		// No domain yet, so createCommand stays unexecutable until one is set.
		super(null);
	}

	public Command createCommand(Collection<?> selection) {
		// Needs exactly one selected object, and that object must be an EObject.
		if (domain == null || selection.size() != 1 || !(selection.iterator().next() instanceof EObject)) {
			return UnexecutableCommand.INSTANCE;
		}
		EObject node = (EObject) selection.iterator().next();
		EReference containment = node.eContainmentFeature();
		// A single-valued containment has no order to move within.
		if (containment == null || !containment.isMany()) {
			return UnexecutableCommand.INSTANCE;
		}
		int index = ((List<?>) node.eContainer().eGet(containment)).indexOf(node);
		// Index 0 is already first, and -1 means not found. Example: index 3 moves to 2.
		if (index < 1) {
			return UnexecutableCommand.INSTANCE;
		}
		return MoveCommand.create(domain, node.eContainer(), containment, node, index - 1);
	}
}
