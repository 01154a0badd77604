package com.elrovik.flower.mp.contributions;

import org.eclipse.emf.edit.ui.action.CutAction;

/**
 * The cut action run by a {@link CutContribution}.
 */
class FlowerCutAction extends CutAction {
	final FlowerAction2 owner;

	/**
	 * Keeps the action that owns this cut action.
	 */
	FlowerCutAction(FlowerAction2 owner) {
		this.owner = owner;
	}
}
