package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * The mode that {@link SystemPropertyHolder} reads.
 */
class Defaults {

	/**
	 * Static and shared by all users; it is 0 until set.
	 */
	static int mode;
}
