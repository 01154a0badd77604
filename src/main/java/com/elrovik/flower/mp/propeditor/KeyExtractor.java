/*
 * Turns a value into an int key; StyleSortKey supplies one for style descriptors.
 */
package com.elrovik.flower.mp.propeditor;

abstract interface KeyExtractor<T> {
	public abstract int key(final T t);
}
