package com.elrovik.flower.modelprocessing;

import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;

/**
 * Gives adapters for the objects it knows to a {@link FlowerAdapterFactory}.
 */
public abstract class AdapterProvider {

	/**
	 * The adapter factory this provider was added to.
	 */
	public FlowerAdapterFactory context;

	/**
	 * @return the adapter for the object, null if this provider does not know it
	 */
	public abstract Adapter getAdapter(EObject object);

	/**
	 * @return the adapter types given
	 */
	public abstract Collection<?> getItems();

	/**
	 * Does nothing by default; providers that hold resources override it.
	 */
	public void dispose() {
	}
}
