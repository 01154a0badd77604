/*
 * Serves as the common item provider base for the diff model. It answers editing-domain, content,
 * tree, label and property-source queries through ItemProviderAdapter and points resource lookups
 * at the match edit plug-in's locator.
 */
package com.elrovik.emf.compare.diff.provider;

import com.elrovik.emf.compare.match.metamodel.provider.MatchEditPlugin;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The base of the item providers of the diff model; their resources are the compare edit plug-in's.
 */
public class AbstractComparisonItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public AbstractComparisonItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Subclasses inherit this locator, so their string and image keys must exist in that plug-in's
	 * resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return MatchEditPlugin.INSTANCE;
	}
}
