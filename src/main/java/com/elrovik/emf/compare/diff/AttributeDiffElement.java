package com.elrovik.emf.compare.diff;

/**
 * Class 11 of the diff model: a difference in an attribute.
 */
public interface AttributeDiffElement extends DiffNode {

	/**
	 * @return the element's value of the feature
	 */
	Object getValue();
}

/**
 * These name classes 12 to 16 of the diff model; AttrD under AttrC matches superTypes 15 → 14.
 */
interface AttrA extends AttributeDiffElement {
}

interface AttrB extends AttributeDiffElement {
}

interface AttrC extends AttributeDiffElement {
}

interface AttrD extends AttrC {
}

interface SelectionUtils extends AttrD {
}
