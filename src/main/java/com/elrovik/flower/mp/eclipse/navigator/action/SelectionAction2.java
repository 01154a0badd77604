/*
 * Base JFace action that holds the selection provider passed at construction for subclasses and
 * adds no behaviour of its own.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionProvider;

public class SelectionAction2 extends Action
{
	protected ISelectionProvider selectionProvider;
	
	public SelectionAction2(ISelectionProvider selectionProvider)
	{
		this.selectionProvider = selectionProvider;
	}
}
