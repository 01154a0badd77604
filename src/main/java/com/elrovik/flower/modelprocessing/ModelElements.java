package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.ecore.EClass;

/**
 * Classes of model elements that the core needs to know, set by the metamodels.
 */
public class ModelElements {

	/**
	 * Null until a metamodel sets it, so readers must check it first.
	 */
	public static EClass codeSyncElementClass;
}
