package com.elrovik.emf.compare.match.metamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A diff of a matched element, labelled by its location.
 */
public interface Diff extends EObject {

	/**
	 * The model's Diff class inherits its location and kind attributes from Element.
	 */
	String getLabel();
}
