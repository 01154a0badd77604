/*
 * Supplies the tree's top-level elements. For an AdapterFactoryRegistry input it returns the model
 * resource of each registered item, in the registry's iteration order. For any other input the
 * adapter-factory superclass answers.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * The content of the {@link ModelViewerProvider}'s tree: the models of the open model files, then their elements.
 */
class ModelContentProvider extends AdapterFactoryContentProvider {

	ModelContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object[] getElements(Object input) {
		// Only the registry gets the one-resource-per-item treatment; children and other inputs go
		// through the adapter factory.
		if (!(input instanceof AdapterFactoryRegistry))
			return super.getElements(input);
		List<Resource> resources = new ArrayList<Resource>();
		for (AdaptableItem item : ((AdapterFactoryRegistry) input).values())
			resources.add(item.getModelResource());
		return resources.toArray();
	}
}
