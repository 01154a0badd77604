package com.elrovik.flower.mp.metamodel.codesync.action;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Packages have NestedPackages and OwnedTypes; this action uses the OwnedTypes.
 *
 */
public abstract class PackageOwnedTypeAction extends PackageChildAction {

	// overrides
	
	@Override
	protected EReference getReference(EObject containerObjectChild) {
		return UMLPackage.eINSTANCE.getPackage_OwnedType();
	}
	
}
