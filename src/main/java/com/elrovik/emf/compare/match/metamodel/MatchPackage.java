/*
 * Builds the match metamodel at class load as a dynamic Ecore package. A singleton is created
 * first, then each static field registers a class or feature on it in declaration order. Element
 * carries location and kind, and Diff extends it with required. Match holds containment lists of
 * extensions and properties plus three model-ID strings, and both extension classes extend
 * Extension.
 */
package com.elrovik.emf.compare.match.metamodel;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The match metamodel: a match of two models with its extensions and properties, and the diffs of its elements.
 */
public class MatchPackage extends EPackageImpl {

	/**
	 * Must stay the first static field: the fields below call methods on it during class
	 * initialization and would see null if it came later.
	 */
	public static final MatchPackage eINSTANCE = new MatchPackage();

	/**
	 * Classifiers are appended in declaration order, so Element is index 0, Diff 1, Match 2,
	 * Extension 3 and so on.
	 */
	static final EClass ELEMENT = eINSTANCE.eClass("Element", null); //$NON-NLS-1$

	static final EClass DIFF = eINSTANCE.eClass("Diff", ELEMENT); //$NON-NLS-1$

	static final EClass MATCH = eINSTANCE.eClass("Match", null); //$NON-NLS-1$

	static final EClass EXTENSION = eINSTANCE.eClass("Extension", null); //$NON-NLS-1$

	static final EClass FIRST_EXTENSION = eINSTANCE.eClass("FirstExtension", EXTENSION); //$NON-NLS-1$

	static final EClass SECOND_EXTENSION = eINSTANCE.eClass("SecondExtension", EXTENSION); //$NON-NLS-1$

	static final EClass PROPERTY = eINSTANCE.eClass("Property", null); //$NON-NLS-1$

	/**
	 * No bounds are set, so each attribute keeps Ecore's default of optional and single-valued.
	 */
	public static final EStructuralFeature ELEMENT__LOCATION = eINSTANCE.attribute(ELEMENT, "location", EcorePackage.Literals.ESTRING); //$NON-NLS-1$

	public static final EStructuralFeature ELEMENT__KIND = eINSTANCE.attribute(ELEMENT, "kind", EcorePackage.Literals.ESTRING); //$NON-NLS-1$

	public static final EStructuralFeature DIFF__REQUIRED = eINSTANCE.attribute(DIFF, "required", EcorePackage.Literals.EBOOLEAN); //$NON-NLS-1$

	/**
	 * Containment with an unbounded upper bound, so a match owns any number of extensions, and any
	 * subtype of Extension is accepted.
	 */
	public static final EStructuralFeature MATCH__EXTENSIONS = eINSTANCE.children(MATCH, "extensions", EXTENSION); //$NON-NLS-1$

	public static final EStructuralFeature MATCH__PROPERTIES = eINSTANCE.children(MATCH, "properties", PROPERTY); //$NON-NLS-1$

	public static final EStructuralFeature MATCH__LEFT_MODEL_ID = eINSTANCE.attribute(MATCH, "leftModelId", EcorePackage.Literals.ESTRING); //$NON-NLS-1$

	public static final EStructuralFeature MATCH__RIGHT_MODEL_ID = eINSTANCE.attribute(MATCH, "rightModelId", EcorePackage.Literals.ESTRING); //$NON-NLS-1$

	public static final EStructuralFeature MATCH__ORIGIN_ID = eINSTANCE.attribute(MATCH, "originId", EcorePackage.Literals.ESTRING); //$NON-NLS-1$

	/**
	 * Runs before any classifier is added, since eINSTANCE is initialized ahead of the other
	 * static fields.
	 */
	private MatchPackage() {
		setName("match"); //$NON-NLS-1$
		setNsPrefix("match"); //$NON-NLS-1$
		setNsURI("http://www.elrovik.com/emf/compare/match"); //$NON-NLS-1$
		setEFactoryInstance(EcoreFactory.eINSTANCE.createEFactory());
	}

	private EClass eClass(String name, EClass superType) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		// A null superType makes a root class.
		if (superType != null) {
			eClass.getESuperTypes().add(superType);
		}
		getEClassifiers().add(eClass);
		return eClass;
	}

	private EAttribute attribute(EClass owner, String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	private EReference children(EClass owner, String name, EClass type) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(true);
		// -1 is Ecore's unbounded multiplicity.
		reference.setUpperBound(-1);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}
}
