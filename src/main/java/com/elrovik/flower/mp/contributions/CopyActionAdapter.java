package com.elrovik.flower.mp.contributions;

import org.eclipse.emf.edit.ui.action.CopyAction;

/**
 * The copy action run by a {@link CopyFlowerAction}.
 */
class CopyActionAdapter extends CopyAction {
	final FlowerAction2 owner;

	/**
	 * Keeps the action that owns this copy action.
	 */
	CopyActionAdapter(FlowerAction2 owner) {
		this.owner = owner;
	}
}
