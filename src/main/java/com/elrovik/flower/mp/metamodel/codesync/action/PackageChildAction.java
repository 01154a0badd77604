/*
 * Base action adding children to a UML package: visibility is limited to Package selections under
 * strict type id checking, and children are added through the nested packages reference.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.AbstractAddElementAction;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.UMLPackage;

public abstract class PackageChildAction extends AbstractAddElementAction {

	// cons

	public PackageChildAction() {
		setStrictTypeIdCheck(true);
		
		getClassesVisibility().add(org.eclipse.uml2.uml.Package.class);
	}

	protected EReference getReference(EObject containerObjectChild) {
		return UMLPackage.eINSTANCE.getPackage_NestedPackage();
	}
	
}
