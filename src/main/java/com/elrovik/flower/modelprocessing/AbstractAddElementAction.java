package com.elrovik.flower.modelprocessing;

import com.elrovik.flower.mp.contributions.FlowerAction2;

import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Menu action that adds a new element ({@link #getElement()}) to the selected one, under
 * {@link #getReference(EObject)}, through the command stack of its editing domain.
 * The contribution ({@link FlowerAction2}) counterpart of the diagram's {@link AddElementAction}.
 */
public abstract class AbstractAddElementAction extends FlowerAction2 {

	/**
	 * Text set by the actions for their check box style.
	 */
	protected String checkBoxStyle;

	/**
	 * The element that the new element is added to, while the action runs.
	 */
	protected EObject selectedElement;

	/**
	 * The element added by the last run.
	 */
	protected Element createdElement;

	/**
	 * @return the new element, made for {@link #selectedElement}
	 */
	protected abstract Element getElement();

	protected abstract EReference getReference(EObject selectedElement);

	@Override
	public void run(List<?> selection) {
		// Only the first selected object is used; the selection must be non-empty and hold an
		// EObject first.
		selectedElement = (EObject) selection.get(0);
		EditingDomainUtil domain = EditingDomainUtil.getEditingDomain(selectedElement);
		// Runs after selectedElement is set, so getElement can make the element for it.
		createdElement = getElement();
		Command command = AddCommand.create(domain, selectedElement, getReference(selectedElement), createdElement);
		// The label is applied only when the command is an AbstractCommand; otherwise the command
		// keeps its own label.
		if (label != null && command instanceof AbstractCommand) {
			((AbstractCommand) command).setLabel(label);
		}
		// Run through the command stack so the add can be undone.
		domain.getCommandStack().execute(command);
	}
}
