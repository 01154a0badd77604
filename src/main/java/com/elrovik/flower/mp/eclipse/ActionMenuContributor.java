/*
 * Turns the actions held in ActionRegistry's shared holder into menu items, one
 * ActionContributionItem per action, in the holder's iteration order. ShowActionsMenuHandler uses
 * it to fill a popup menu when several actions apply.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * Used for the PopupMenu. The list of Actions is populated from the ActionRegistry.
 */
public class ActionMenuContributor extends CompoundContributionItem {


	public ActionMenuContributor() {
	}

	public ActionMenuContributor(String id) {
		
		super(id);
	}

	protected IContributionItem[] getContributionItems() {
		boolean flag = EclipseFlowerMPPlugin.skipFlag;
		List list = new ArrayList();
		Iterator iterator = ActionRegistry.holder.getActions().iterator();
		do {
			if (!iterator.hasNext())
				break;
			Action action = (Action) iterator.next();
			// When the plugin's skipFlag is set, the loop stops before adding anything, so the
			// menu gets an empty array.
			if (flag)
				break;
			list.add(new ActionContributionItem(action));
		} while (true);
		return (IContributionItem[]) list.toArray(new IContributionItem[0]);
	}

	
}
