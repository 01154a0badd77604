/*
 * Wraps the EMF undo action as an always-visible contribution whose label follows the domain's
 * undo text. Both isEnabled and run first call applySelection, which finds an editing domain for
 * the selection, points the action at it and calls refreshText. The selection itself is never
 * handed to the action: it only picks the domain, and what is undone comes from that domain's
 * command stack.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.modelprocessing.ElementNode;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class UndoContribution extends EditingDomainFlowerAction {
	
	private static final String defaultImage = "";
	private static final String defaultGroup = "";
	
	public void applyEditingDomain(EditingDomain editingDomain) {
		undoAction.setEditingDomain(editingDomain);
	}
	
	public void applyEnabled(boolean enabled) {
		undoAction.setEnabled(enabled);
	}
	
	protected UndoAction undoAction = new UndoAction();

	public UndoContribution() {
		label = undoAction.getText();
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
		return undoAction.isEnabled();
	}

	@Override
	public void run(List<?> selection) {
		applySelection(new StructuredSelection(selection));
		undoAction.run();
	}
	/**
	 * Changes the domain and enablement according to selection.
	 */
	public void applySelection(IStructuredSelection selection) {
		EditingDomain editingDomain = EditingDomainUtil2.findEditingDomain(selection.toList());
		if (editingDomain != null) {
			applyEditingDomain(editingDomain);
			refreshText();
			return;
		}
		// With no domain the action is disabled first. If ElementNode objects are present,
		// replaceVirtualElements is applied, the lookup is retried, and a domain found there lets
		// refreshText re-enable the action. Otherwise the label keeps its previous text.
		applyEnabled(false);
		boolean shouldReplaceVirtualElements = false;
		for (Object object: selection.toList()) {
			if (object instanceof ElementNode){
				shouldReplaceVirtualElements = true;
				break;
			}
		}
		if (shouldReplaceVirtualElements) {//replace selection of virtual elements
			selection = replaceVirtualElements(selection);
			editingDomain = EditingDomainUtil2.findEditingDomain(selection.toList());
			if (editingDomain != null) {
				applyEditingDomain(editingDomain);
				refreshText();
			}
		}
	}
	
	/**
	 * update sets enablement and text from the current domain's undo command, so this must run
	 * after applyEditingDomain. The label is copied again because the constructor copied it only
	 * once.
	 */
	public void refreshText() {
		// updates the action's state and copies its text into the label
		undoAction.update();
		label = undoAction.getText();		
	}
}
