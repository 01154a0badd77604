package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * The mode that {@link OperationFormatter} reads.
 */
class ControlState {

	/**
	 * Static and shared by all users; it is 0 until set.
	 */
	static int mode;
}
