/*
 * Reads and writes one property of a model object as described by its descriptor; setPropertyValue
 * takes the new value from the descriptor rather than from a parameter.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import org.eclipse.emf.ecore.EObject;

public interface PropertyValueAccessor {
	

	public Object getPropertyValue(EObject object, FlowerPropertyDescriptor descriptor);
	public void setPropertyValue(EObject object, FlowerPropertyDescriptor descriptor);

}
