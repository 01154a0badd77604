package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.ElementSelection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public abstract class ContributionUtils {

	/**
	 * Use {@link #resolveElements(List)} method to replace contained {@link ElementNode} with {@link ElementSelection#getSource() selection.getSource} 
	 * or {@link ElementSelection#getTarget() selection.getTarget}.
	 * @return the {@link EditingDomain} to be used for modifying elements in list if all elements from list are in same domain otherwise null will be returned.
	 */
	public static EditingDomain findEditingDomain(List<?> selectedElements) {
		// check all elements are in same domain and return the common domain
		EditingDomain ed = null;
		if (selectedElements.size()>1) {
			ed =  EditingDomainUtil.getEditingDomainFor(selectedElements.get(0));
			for (Object ob : selectedElements) {
				if (EditingDomainUtil.getEditingDomainFor(ob)!=ed)
					return null;
			}
		} else if (selectedElements.size()==1)
			ed = EditingDomainUtil.getEditingDomainFor(selectedElements.get(0));
		return ed;
	}
	
	/**
	 * Replace {@link ElementNode} with {@link ElementSelection#getSource() selection.getSource} 
	 * or {@link ElementSelection#getTarget() selection.getTarget} according to {@link ElementNode} visible side.
	 */
	public static List<?> resolveElements(List<?> elementsOrElementNodes) {
		List<Object> result = new ArrayList<Object>();
		result.addAll(elementsOrElementNodes);
		for (int i=0;i<elementsOrElementNodes.size();i++) {
			Object element = result.get(i);
			if (element instanceof ElementNode) {
				ElementSelection selection = ((ElementNode)result.get(i)).getSelection();
				Element resolvedSelElement = null;
				if (selection.isVisible())
					resolvedSelElement = selection.getTarget();
				else
					resolvedSelElement = selection.getSource(); 
				result.set(i,resolvedSelElement);
			}
		}
		return result;
	}
	
	public static boolean containsContribution(List<?> elementsOrElementNodes) {
		for (Object element : elementsOrElementNodes)
			if (element instanceof ElementNode)
				return true;
		return false;
	}
}
