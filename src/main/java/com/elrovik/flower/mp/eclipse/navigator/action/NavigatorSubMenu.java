/*
 * Shows a FlowerActionItem's children as a submenu: each enablement check rebuilds the entries
 * from the children, while disposal and activity pass through to the wrapped item and the editing
 * target goes to each child.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.FlowerAction;

public class NavigatorSubMenu extends ImageMenuManager implements ContributionAction {

	private FlowerActionItem item;
	
	public NavigatorSubMenu(FlowerActionItem itm) {
		super(itm.getText());
		// Children are required, because isEnabled and setEditingTarget loop over them without a
		// null check.
		if (itm.getChildren() == null) {
			throw new RuntimeException("");
		}
		item = itm;
		this.image = itm.getImageDescriptor();
	}
	
	/**
	 * Refills the menu with the enabled children; the menu is enabled only if at least one child is.
	 */
	public boolean isEnabled() {
		// Clearing first stops repeated enablement checks from adding the same child twice.
		this.removeAll();
		for (FlowerActionItem child : this.item.getChildren()) {
			if (child.isEnabled()) {
				this.add(child);
			}
		}
		return getSize() > 0;
	}
	
	public FlowerActionItem getItem() {
		return item;
	}

	public FlowerAction disposeResources() {
		return item.disposeResources();
	}

	public boolean isActive() {
		return item.isActive();
	}

	public void setEditingTarget(ActionContext ctx) {
		for (FlowerActionItem i : item.getChildren()) {
			i.setEditingTarget(ctx);
		}
	}

}
