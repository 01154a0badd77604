package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import org.eclipse.emf.ecore.EClass;

/**
 * The {@link com.elrovik.flower.mp.viewdescriptor.BaseViewDescriptor} under the name its code sync users give it.
 */
public class BaseViewDescriptor extends com.elrovik.flower.mp.viewdescriptor.BaseViewDescriptor {

	/**
	 * Adds nothing; the arguments go unchanged to the superclass constructor.
	 */
	public BaseViewDescriptor(String viewType, EClass eClass, int nestingLevel) {
		super(viewType, eClass, nestingLevel);
	}
}
