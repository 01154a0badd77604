/*
 * Wraps the EMF paste action as a contribution that is always visible and whose state follows the
 * given selection. Both isEnabled and run first pass the selection to applySelection. That method
 * finds an editing domain for the selected objects, points the action at it, and lets the action
 * judge the selection. With no domain, the action is disabled.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.EditingDomainUtil2;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class PasteContribution extends EditingDomainFlowerAction {
	
	private static final String defaultImage = "";
	private static final String defaultGroup = "";
	
	public void applyEditingDomain(EditingDomain editingDomain) {
		pasteAction.setEditingDomain(editingDomain);
	}
	
	public void applyEnabled(boolean enabled) {
		pasteAction.setEnabled(enabled);
	}
	
	protected PasteAction pasteAction = new FlowerPasteAction(this);

	public PasteContribution() {
		label = pasteAction.getText();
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
		return pasteAction.isEnabled();
	}

	@Override
	public void run(List<?> selection) {
		applySelection(new StructuredSelection(selection));
		// Calling applySelection first ensures the action pastes into the domain and target of
		// this selection.
		pasteAction.run();
	}
	/**
	 * Changes the domain, the selection and enablement according to selection.
	 */
	public void applySelection(IStructuredSelection selection) {
		EditingDomain editingDomain = EditingDomainUtil2.findEditingDomain(selection.toList());
		if (editingDomain != null) {
			applyEditingDomain(editingDomain);
			// updateSelection returns whether a paste into this selection is possible in the new
			// domain.
			applyEnabled(pasteAction.updateSelection(selection));
		} else {
			applyEnabled(false);
		}
	}
}
