/*
 * Finds an element's relations together with their elements, and the elements a relation connects.
 */
package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.uml2.uml.Element;

public interface RelationProvider {
	List<ElementSelection> getRelationsAndElements(Element e);
	List<Element> getRelatedElements(Element relation);
}
