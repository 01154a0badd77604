/*
 * Base for flower actions that work through an EMF editing domain, with a helper that swaps
 * wrapper nodes for real model elements.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.ElementNode;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public abstract class EditingDomainFlowerAction extends FlowerAction2 {
			
	/**
	 * ElementNode entries are replaced by their node's element, and other entries keep their place
	 * and order. The selection must be a StructuredSelection, or the cast fails.
	 */
	public static IStructuredSelection replaceVirtualElements(IStructuredSelection selection) {		
		Object elementList[] = ((StructuredSelection) selection).toArray(); 
		for(int i = 0; i < elementList.length; i++) {	
			if (elementList[i] instanceof ElementNode){
				elementList[i] = ((ElementNode) elementList[i]).getNode().getElement();
			}
		}
		return new StructuredSelection(elementList);
	}
		
}
