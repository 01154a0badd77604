package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.modelprocessing.FlowerDescriptor;

/**
 * Holds the descriptor of the editor whose commands are dispatched (null until one is set).
 */
public class CommandDispatcher {

	/**
	 * Static, so there is one descriptor for all dispatching, and each assignment replaces it.
	 */
	public static FlowerDescriptor editorDescriptor;
}
