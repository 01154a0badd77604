package com.elrovik.emf.compare.diff;

import org.eclipse.emf.ecore.EObject;

/**
 * A difference as the merge viewer's panels show it: the element it marks on the left side.
 */
public interface Difference extends EObject {

	/**
	 * For a Node, the same as getElement(); null when only the right side changed.
	 */
	EObject getLeftElement();
}
