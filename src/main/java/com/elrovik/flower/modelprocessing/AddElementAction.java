/*
 * Base for single-selection actions that add a newly created UML element to the selected model
 * object. run takes the first selected object as target, finds its editing domain and executes an
 * EMF AddCommand built from the subclass's reference and new element. The command is relabelled
 * when a label is set.
 */
package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public abstract class AddElementAction extends FlowerAction {

	protected EObject target;

	private String label;

	public AddElementAction() {
		// With this false, FlowerAction.isEnabled rejects selections of more than one object.
		multipleSelectionEnablement = false;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	protected abstract Element createElement();

	protected abstract EReference getReference(EObject target);

	protected Command createCommand(EditingDomain domain) {
		AbstractCommand command = (AbstractCommand) AddCommand.create(domain, target,
				getReference(target), createElement());
		if (getLabel() != null) {
			command.setLabel(getLabel());
		}
		return command;
	}
	
	@Override
	public void run(List<?> selection) {
		// target has to be assigned before createCommand, which reads it. An empty selection makes
		// next() throw NoSuchElementException.
		target = (EObject) selection.iterator().next();
		EditingDomainUtil domain = EditingDomainUtil.forObject(target);
		domain.getCommandExecutor().execute(createCommand(domain));
	}
}
