package com.elrovik.flower.mp.eclipse.compare.codesync;

/**
 * How the {@link ElementContentProvider} takes its input: off by default, when an input that is not a model
 * element has no rows.
 */
public class ChildItem {

	/**
	 * Static, so it applies to every content provider at once.
	 */
	public static boolean useRawInput = false;
}
