package com.elrovik.flower.modelprocessing;

/**
 * Gives the text of an object.
 */
public interface LabelProvider {

	/**
	 * Returns the text shown for the object.
	 */
	public String labelOf(Object object);
}
