package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.NamedElementItemProvider;

/**
 * Item provider of the interface realizations of the class metamodel, with the properties and children of that
 * metaclass; the code sync interface realizations extend it
 * ({@link com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProvider2}).
 */
public class ClassMetamodelItemProvider2 extends NamedElementItemProvider {

	public ClassMetamodelItemProvider2(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected EClass getMetaclass(Object object) {
		// Always the interface realization metaclass, whatever the object, so properties and
		// children follow that metaclass.
		return UMLPackage.Literals.INTERFACE_REALIZATION;
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ClassMetamodelEditPlugin.instance;
	}
}
