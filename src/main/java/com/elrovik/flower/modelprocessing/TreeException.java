package com.elrovik.flower.modelprocessing;

import org.eclipse.uml2.uml.Element;

/**
 * Navigator node under an element that holds the element's relations.
 */
public class TreeException extends ContributionTypeMarker {

	public TreeException(Element element) {
		// The element is the one whose relations this node holds.
		super(element);
	}
}
