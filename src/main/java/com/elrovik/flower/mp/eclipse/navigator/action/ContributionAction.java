/*
 * Declares what a contribution action must offer: enablement and activity queries, an editing
 * target to work on, and disposal of its resources.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.FlowerAction;

public interface ContributionAction {
	
	public boolean isEnabled();
	
	public void setEditingTarget(ActionContext actionContext);
	
	public FlowerAction disposeResources();
	
	public boolean isActive();

}
