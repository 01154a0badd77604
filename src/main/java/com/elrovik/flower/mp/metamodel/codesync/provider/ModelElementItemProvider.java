package com.elrovik.flower.mp.metamodel.codesync.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The base of the item providers of the code sync model's plain (non UML) objects, e.g. its entries:
 * their texts and images come from the code sync edit plugin.
 */
public class ModelElementItemProvider extends ItemProviderAdapter {

	public ModelElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Texts and images are looked up through the code sync edit plugin rather than the default
		// locator.
		return CodeSyncEditPlugin.instance;
	}
}
