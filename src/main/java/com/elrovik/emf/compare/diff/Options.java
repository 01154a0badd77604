package com.elrovik.emf.compare.diff;

/**
 * Flag read by {@link DiffSwitch}; off by default.
 */
public class Options {

	/**
	 * Static and non-final: one setting, shared by every reader in the class loader.
	 */
	public static boolean enabled = false;
}
