package com.elrovik.flower.mp.metamodel.codesync;

/**
 * The settings shared by the syncers of one code sync run (they get it in their constructors);
 * it also times the run's operations.
 */
public class SyncSettings {

	public static boolean enabled;

	public static boolean debugFlag;

	/**
	 * The name of the operation that runs now, or <code>null</code>.
	 */
	protected String currentOperation;

	protected void beginOperation(String name, long startTime) {
		currentOperation = name;
	}

	/**
	 * Ends the operation; with {@link #debugFlag} set, prints how long it took.
	 */
	protected void endOperation(String name, long startTime) {
		if (debugFlag) {
			System.out.println(name + ": " + (System.currentTimeMillis() - startTime) + " ms");
		}
		currentOperation = null;
	}
}
