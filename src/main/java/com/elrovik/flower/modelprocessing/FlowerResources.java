package com.elrovik.flower.modelprocessing;

/**
 * Texts by key; see {@link CommandCounter}.
 */
public abstract class FlowerResources {

	/**
	 * Subclasses give the text stored under the key.
	 */
	public abstract String getString(String key);
}
