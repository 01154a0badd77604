package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The features of the metamodels that the ActionScript code sync extends (UML, Ecore) that hold the
 * elements it reads.
 */
public class MetamodelSuperPackage {

	/**
	 * A stateless shared instance; each getter returns a fixed literal.
	 */
	public static final MetamodelSuperPackage INSTANCE = new MetamodelSuperPackage();

	public EStructuralFeature getAnnotationFeature() {
		return EcorePackage.Literals.EMODEL_ELEMENT__EANNOTATIONS;
	}

	public EStructuralFeature getOperationFeature() {
		return UMLPackage.Literals.CLASS__OWNED_OPERATION;
	}

	public EStructuralFeature getPropertyFeature() {
		return UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_ATTRIBUTE;
	}

	public EStructuralFeature getInterfaceRealizationFeature() {
		return UMLPackage.Literals.BEHAVIORED_CLASSIFIER__INTERFACE_REALIZATION;
	}
}
