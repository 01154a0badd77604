/*
 * Adapts UML Elements and ElementNodes to the tabbed property sheet contributor, so selecting
 * either kind of object yields the shared contributor; every other object or adapter type yields
 * null.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.ElementNode;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.uml2.uml.Element;

class FlowerAdapterFactory implements IAdapterFactory {
	final EclipseFlowerMPPlugin owner;
	final ITabbedPropertySheetPageContributor contributor;
	/**
	 * Returned as is by getAdapterList, so the caller decides which types this factory is
	 * registered for.
	 */
	final Class[] adapterTypes;

	FlowerAdapterFactory(final EclipseFlowerMPPlugin owner,
			final ITabbedPropertySheetPageContributor contributor, final Class[] adapterTypes) {
		this.owner = owner;
		this.contributor = contributor;
		this.adapterTypes = adapterTypes;
	}

	public Object getAdapter(final Object adaptableObject, final Class adapterType) {
		if (adaptableObject instanceof Element || adaptableObject instanceof ElementNode) {
			if (adapterType == ITabbedPropertySheetPageContributor.class) {
				return contributor;
			}
		}
		return null;
	}

	public Class[] getAdapterList() {
		return adapterTypes;
	}
}
