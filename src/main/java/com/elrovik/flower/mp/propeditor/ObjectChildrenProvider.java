package com.elrovik.flower.mp.propeditor;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

/**
 * Property descriptor provider that also supplies child objects
 * whose properties are handled together with the object's own.
 */
public interface ObjectChildrenProvider extends PropertyDescriptorProvider {

	/**
	 * Returns a collection of EObjects that are displayed
	 * in the properties editor when the object is selected.
	 * @param object the selected object
	 * @return the child objects
	 */
	Collection<EObject> getChildren(EObject object);
}
