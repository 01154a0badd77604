/*
 * Content provider built on an EMF adapter factory that swaps every property source it creates for
 * a UmlPropertySource. The protected constructor limits creation to subclasses and classes in this
 * package.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.ui.views.properties.IPropertySource;

public class PropertySourceContentProvider extends AdapterFactoryContentProvider {
	protected PropertySourceContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
		
	}
	/**
	 * The base provider calls this when it builds a property source; here the object and its item
	 * property source are wrapped in UmlPropertySource.
	 */
	protected IPropertySource createPropertySource(Object object, IItemPropertySource itemPropertySource) {
		return new UmlPropertySource(object, itemPropertySource);
	}
}
