package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

/**
 * An action that gives the selected named elements one visibility (public unless a subclass or
 * {@link AbstractVisibilityContribution} chooses another), in one undoable command; it shows checked when all of them
 * have it already. The subclasses choose the classes of the elements it shows for ({@link #getClassesVisibility()}).
 */
public abstract class AbstractVisibilityAction extends FlowerAction2 {

	protected VisibilityKind visibility;

	public AbstractVisibilityAction() {
		this(VisibilityKind.PUBLIC_LITERAL);
	}

	public AbstractVisibilityAction(VisibilityKind visibility) {
		this.visibility = visibility;
		// The label is the visibility's literal.
		label = visibility.getLiteral();
	}

	public VisibilityKind getVisibility() {
		return visibility;
	}

	@Override
	public boolean isShowCheck() {
		return true;
	}

	/**
	 * Checked only when the selection is not empty and every object is a named element with this
	 * visibility.
	 */
	@Override
	public boolean isChecked(List<?> selection) {
		for (Object object : selection) {
			if (!(object instanceof NamedElement) || ((NamedElement) object).getVisibility() != visibility) {
				return false;
			}
		}
		return !selection.isEmpty();
	}

	@Override
	public void run(List<?> selection) {
		// The domain of the first element that changes is used, and every set command goes on its
		// stack.
		EditingDomain domain = null;
		CompoundCommand command = new CompoundCommand(label);
		for (Object object : selection) {
			if (object instanceof NamedElement && ((NamedElement) object).getVisibility() != visibility) {
				if (domain == null) {
					domain = EditingDomainUtil.forElement((EObject) object);
				}
				command.append(SetCommand.create(domain, object, UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY, visibility));
			}
		}
		// When no element needs a change, domain stays null and no command reaches the stack.
		if (domain != null) {
			domain.getCommandStack().execute(command);
		}
	}
}
