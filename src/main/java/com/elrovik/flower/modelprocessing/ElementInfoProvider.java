/*
 * Supplies, for a UML element, its list of owning packages and a display label.
 */
package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.uml2.uml.Element;

public interface ElementInfoProvider {
	
	public List<org.eclipse.uml2.uml.Package> getOwningPackages(Element element);
	
	public String getLabel(Element element);

}
