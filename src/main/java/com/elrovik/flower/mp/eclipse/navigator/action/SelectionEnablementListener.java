package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Removes itself on the first selection change and then updates the
 * checks if they are enabled.
 */
class SelectionEnablementListener implements ISelectionChangedListener {
	final SelectDiagramRunnable owner;

	SelectionEnablementListener(SelectDiagramRunnable owner) {
		this.owner = owner;
	}

	public void selectionChanged(SelectionChangedEvent e) {
		// Remove the listener
		owner.viewer.selectionProvider.removeSelectionChangedListener(this);

		// And update the checks if they are enabled
		Checks checks = ViewFlowerAction.viewPartOf(owner.viewer).getChecks();
		if (checks.isEnabled()) {
			checks = ViewFlowerAction.viewPartOf(owner.viewer).getChecks();
			checks.update(owner.owner, owner.list);
		}
	}
}
