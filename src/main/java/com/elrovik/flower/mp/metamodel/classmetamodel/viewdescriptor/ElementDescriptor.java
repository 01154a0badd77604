package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.viewdescriptor.ConnectorViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;

import org.eclipse.emf.ecore.EClass;

/**
 * A {@link ConnectorViewDescriptor} under the name its code sync users give it.
 */
public class ElementDescriptor extends ConnectorViewDescriptor {

	/**
	 * Adds nothing; the arguments go unchanged to the ConnectorViewDescriptor constructor.
	 */
	public ElementDescriptor(String viewType, EClass elementType, int nestingLevel, Class<? extends ElementStyleAdapter> elementStyleAdapter) {
		super(viewType, elementType, nestingLevel, elementStyleAdapter);
	}
}
