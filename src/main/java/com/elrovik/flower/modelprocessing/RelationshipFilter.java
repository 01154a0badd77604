/*
 * Decides whether a relationship is accepted in the context of a given element.
 */
package com.elrovik.flower.modelprocessing;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;

public interface RelationshipFilter {

	public boolean accepts(Element element, Relationship relationship);
	
}
