/*
 * Abstract descriptor whose subclasses supply an EMF adapter factory.
 */
package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.notify.AdapterFactory;

public abstract class AdapterFactoryDescriptor extends FlowerDescriptor {
	
	public abstract AdapterFactory getAdapterFactory();
	
}
