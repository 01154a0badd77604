package com.elrovik.emf.compare.ui;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * A table label provider over an adapter factory, whose columns the subclasses fill.
 */
public class AdapterTableLabelProvider extends AdapterFactoryLabelProvider {

	/**
	 * Passes the factory on unchanged; subclasses decide each column's text and image.
	 */
	public AdapterTableLabelProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
