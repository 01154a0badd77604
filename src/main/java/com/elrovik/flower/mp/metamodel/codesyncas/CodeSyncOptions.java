package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * Options of the ActionScript code sync.
 */
public class CodeSyncOptions {

	/**
	 * Whether the XML element models of the classes are written too.
	 */
	public static boolean elementModelEnabled;

	/**
	 * Reads the public static field, which is false until something sets it.
	 */
	public static boolean isElementModelEnabled() {
		return elementModelEnabled;
	}
}
