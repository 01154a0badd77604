package com.elrovik.emf.compare.diff.provider;

import com.elrovik.emf.compare.match.metamodel.provider.MatchEditPlugin;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The base of the item providers of the diff model; their resources are the compare edit plug-in's.
 */
public class AbstractComparisonItemProvider extends ItemProviderAdapter {

	public AbstractComparisonItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return MatchEditPlugin.INSTANCE;
	}
}
