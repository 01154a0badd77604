/*
 * Lazily builds one shared composed adapter factory from the globally registered item provider
 * factories, with a reflective factory added for the rest, and asks it for label providers to give
 * an object's text and image.
 */
package com.elrovik.emf.compare;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * The adapter factory of the registered item providers (reflective for the rest), and the labels it gives.
 */
public class AdapterFactoryProvider {

	private static ComposedAdapterFactory adapterFactory;

	public static AdapterFactory getAdapterFactory() {
		if (adapterFactory == null) {
			adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
			adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		}
		return adapterFactory;
	}

	public static Object imageOf(Object object) {
		IItemLabelProvider provider = labelProvider(object);
		return provider == null ? null : provider.getImage(object);
	}

	public static String textOf(Object object) {
		IItemLabelProvider provider = labelProvider(object);
		// With no label provider, null included, the text falls back to String.valueOf, so null
		// gives "null", while imageOf gives null.
		return provider == null ? String.valueOf(object) : provider.getText(object);
	}

	private static IItemLabelProvider labelProvider(Object object) {
		return object == null ? null : (IItemLabelProvider) getAdapterFactory().adapt(object, IItemLabelProvider.class);
	}
}
