package com.elrovik.flower.mp.eclipse.compare.codesync;

/**
 * Flag read by the compare input and the diff commands; off by default.
 */
public class CompareFlags {

	/**
	 * Static and shared; every manager's isActive reads it.
	 */
	public static boolean active = false;
}
