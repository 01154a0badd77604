package com.elrovik.flower.modelprocessing;

import org.eclipse.uml2.uml.Element;

/**
 * Navigator node standing for something of an element (e.g. its relations).
 */
public class ContributionTypeMarker {

	/**
	 * The element this node stands for; subclasses may reassign it.
	 */
	protected Element element;

	public ContributionTypeMarker(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}
}
