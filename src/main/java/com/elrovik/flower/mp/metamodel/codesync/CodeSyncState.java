package com.elrovik.flower.mp.metamodel.codesync;

/**
 * State flags of code sync.
 */
public class CodeSyncState {

	/**
	 * A static flag shared by every run in the process. It is false until set.
	 */
	public static boolean forceUpdate;
}
