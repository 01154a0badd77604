package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * The flag that {@link OperationMapper} and {@link InterfaceRealizationMapper} read.
 */
class CodeSyncFlags {

	/**
	 * Static, so it is shared by every sync in the JVM, and false until set.
	 */
	static boolean bypass;
}
