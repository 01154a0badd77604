/*
 * Wrapper whose wrapped action must be a SelectionAction. It exposes that action's editing domain
 * and pushes the computed enablement and label into the stored JFace action state.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.contributions.SelectionAction;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelectionProvider;

public class EditingDomainAction extends FlowerActionWrapper {
	
	public EditingDomainAction(FlowerAction2 action, ISelectionProvider selectionProvider) {
		super(action, selectionProvider);
		
	}
	
	public void refreshState() {
		// Both getters recompute from the current selection, and the setters store the results so
		// that listeners receive property changes.
		setEnabled(isEnabled());
		setText(getText());
	}

	public EditingDomain getEditingDomain() {
		// Throws ClassCastException if the wrapped action is not a SelectionAction.
		return ((SelectionAction) action).getEditingDomain();
	}
}
