/*
 * Contract for building the property-editor rows for a model object; an implementation returns one
 * descriptor per row it offers.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface PropertyDescriptorProvider {

	Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object);
	
}
