/*
 * Restricts the inherited visibility list to ConfigurableItem alone: the constructor clears the
 * list first, so any entries already present are dropped.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.contributions.AbstractVisibilityAction;
import com.elrovik.flower.mp.metamodel.codesyncas.ConfigurableItem;

public class ClassVisibilityAction extends AbstractVisibilityAction
{
	public ClassVisibilityAction()
	{
		getClassesVisibility().clear();
		getClassesVisibility().add(ConfigurableItem.class);
	}
}
