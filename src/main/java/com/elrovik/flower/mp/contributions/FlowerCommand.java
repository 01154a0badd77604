package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.mp.command.DeleteObjectsCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Deletes the selected model objects, with the references to them, on the command stack of their domain.
 */
public class FlowerCommand extends FlowerAction2 {

	protected EditingDomain editingDomain;

	protected Command command;

	/**
	 * Builds the delete command for the objects of <code>targets</code>.
	 */
	protected void prepareCommand(List<?> targets) {
		List<EObject> objects = new ArrayList<EObject>();
		for (Object target : targets)
			if (target instanceof EObject)
				objects.add((EObject) target);
		// The domain is looked up from all targets, but only the EObjects among them are deleted.
		editingDomain = EditingDomainUtil2.findEditingDomain(targets);
		command = new DeleteObjectsCommand(editingDomain, objects);
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		return EditingDomainUtil2.findEditingDomain(selection) != null;
	}

	/**
	 * A command prepared beforehand is used as it is; otherwise one is built for targets. It is
	 * dropped after every run, so the next run builds anew.
	 */
	@Override
	public void run(List<?> targets) {
		if (command == null)
			prepareCommand(targets);
		if (command.canExecute())
			editingDomain.getCommandStack().execute(command);
		command = null;
	}
}
