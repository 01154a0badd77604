package com.elrovik.emf.compare.diff;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The root of the diff model (the {@link DiffNode} of {@link DiffSwitch}): a difference between an element of
 * the code sync model (left) and its counterpart (right), held in a {@link DiffGroup}.
 */
public interface DiffElement extends Difference {

	/**
	 * @return the element of the code sync model that differs; the left element
	 */
	EObject getElement();

	/**
	 * The left side: for a Node, the same object as getElement() and getLeftElement().
	 */
	EObject getLeft();

	/**
	 * @return the counterpart of the element, where the other values come from
	 */
	EObject getRight();

	/**
	 * @return the feature whose values differ, or <code>null</code> when the element itself differs
	 */
	EStructuralFeature getFeature();

	/**
	 * @return true when both sides changed apart
	 */
	boolean isConflicting();

	/**
	 * @return true when only the right side changed
	 */
	boolean isRemoteOnly();
}
