/*
 * Base for actions that add an operation: getReference picks the containment feature for
 * operations by the container's type.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.modelprocessing.AddElementAndEditAction;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.UMLPackage;

public abstract class CreateOperationAction extends AddElementAndEditAction {

	protected EReference getReference(EObject containerObjectChild) {
		// A UML Class maps to its owned operations and an Interface to its own owned operations;
		// any other container gets null.
		if (containerObjectChild instanceof org.eclipse.uml2.uml.Class) {
			return UMLPackage.eINSTANCE.getClass_OwnedOperation();
		} else if (containerObjectChild instanceof Interface) {
			return UMLPackage.eINSTANCE.getInterface_OwnedOperation();
		} else {
			return null;
		}
	}
}
