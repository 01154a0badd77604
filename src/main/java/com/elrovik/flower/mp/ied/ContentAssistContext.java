package com.elrovik.flower.mp.ied;

import java.util.List;

import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.modelprocessing.FlowerDescriptor;

/**
 * Dependencies of a ContentAssistProvider
 */
public interface ContentAssistContext {
	
	/**
	 * 
	 * @return the list of metamodels used by the ContentAssistProvider 
	 * that requested this ContentAssistContext in the given context
	 */
	public List<FlowerDescriptor> getMetamodels(Element element);
	
	public boolean canBeUsed(Element element);

}
