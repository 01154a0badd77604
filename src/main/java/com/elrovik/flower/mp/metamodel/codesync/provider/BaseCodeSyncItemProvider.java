package com.elrovik.flower.mp.metamodel.codesync.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelItemProvider;

/**
 * The base of the item providers of code sync elements: a class metamodel item provider, that
 * hears the changes of copied elements (featureChanged, elementChanged).
 */
public class BaseCodeSyncItemProvider extends ClassMetamodelItemProvider {

	public BaseCodeSyncItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps the factory that made this provider.
		super(adapterFactory);
	}
}
