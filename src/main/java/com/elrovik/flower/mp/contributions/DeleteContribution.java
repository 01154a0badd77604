/*
 * Wraps the EMF delete action as an always-visible contribution whose enablement and execution
 * follow the given selection. Both isEnabled and run first call applySelection, which finds an
 * editing domain for the selected objects and lets the action judge them. When no domain is found
 * but the selection holds ElementNode objects, the selection goes through replaceVirtualElements
 * and the lookup is retried on the result.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.modelprocessing.ElementNode;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class DeleteContribution extends EditingDomainFlowerAction {
	
	private static final String defaultImage = "";
	private static final String defaultGroup = "";
	
	public void applyEditingDomain(EditingDomain editingDomain) {
		deleteAction.setEditingDomain(editingDomain);
	}
	
	public void applyEnabled(boolean enabled) {
		deleteAction.setEnabled(enabled);
	}
	
	protected DeleteAction deleteAction = new DeleteAction();

	public DeleteContribution() {
		label = deleteAction.getText();
		image = defaultImage;
		group = defaultGroup;
	}

	@Override
	public boolean isVisible(List<?> selection) {
		return true;
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		applySelection(new StructuredSelection(selection));
		return deleteAction.isEnabled();
	}

	@Override
	public void run(List<?> selection) {
		applySelection(new StructuredSelection(selection));
		deleteAction.run();
	}
	/**
	 * Changes the domain, the selection and enablement according to selection.
	 */
	public void applySelection(IStructuredSelection selection) {
		EditingDomain editingDomain = EditingDomainUtil2.findEditingDomain(selection.toList());
		if (editingDomain != null) {
			applyEditingDomain(editingDomain);
			applyEnabled(deleteAction.updateSelection(selection));
			// Returning early keeps the original selection from reaching the replacement path.
			return;
		}
		// The action is disabled first, so it stays off when neither the original nor the replaced
		// selection yields a domain, for example an empty selection or one without ElementNode
		// objects.
		applyEnabled(false);
		boolean shouldReplaceVirtualElements = false;
		for (Object object: selection.toList()) {
			if (object instanceof ElementNode){
				shouldReplaceVirtualElements = true;
				break;
			}
		}
		if (shouldReplaceVirtualElements) {//replace selection of virtual elements
			IStructuredSelection replacedSelection = replaceVirtualElements(selection);
			editingDomain = EditingDomainUtil2.findEditingDomain(replacedSelection.toList());
			if (editingDomain != null) {
				applyEditingDomain(editingDomain);
				// The action is given the replaced selection rather than the original, so its
				// command is built from the replaced objects.
				applyEnabled(deleteAction.updateSelection(replacedSelection));
			}
		}
	}
}
