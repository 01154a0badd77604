/*
 * Applies the same narrowing to a visibility contribution: the constructor empties the inherited
 * class list, then leaves ConfigurableItem as its only entry.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.contributions.AbstractVisibilityContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.ConfigurableItem;

public class ClassVisibilityContributionAction extends AbstractVisibilityContribution
{
	public ClassVisibilityContributionAction()
	{
		getClassesVisibility().clear();
		getClassesVisibility().add(ConfigurableItem.class);
	}
}
