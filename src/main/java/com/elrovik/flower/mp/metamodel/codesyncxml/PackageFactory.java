package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

/**
 * An implementation of the model <b>Package</b> of XML code sync ({@link CodeSyncXmlPackage}).
 * The element class extends the UML classifier and the code sync element, and adds its children,
 * its parent and its attributes; the attribute class extends the UML named element and the code
 * sync element, and adds its value.
 */
public class PackageFactory extends EPackageImpl implements CodeSyncXmlPackage {

	private EClass elementModelEClass = null;

	private EClass attributeModelEClass = null;

	private PackageFactory() {
		// The package owns a new factory, the one getFeatureSet returns.
		super(eNS_URI, new FeatureSetImpl());
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static CodeSyncXmlPackage init() {
		// Later calls return the shared instance instead of building a second package.
		if (isInited) {
			return instance;
		}
		PackageFactory thePackage = new PackageFactory();
		// Set before the contents are built, so a nested call during building returns at once
		// instead of recursing.
		isInited = true;
		// The code sync package is initialized first, because its code sync element class becomes
		// a supertype of both classes below.
		CodeSyncPackage.eINSTANCE.eClass();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// Frozen once both steps are done, then registered under its namespace URI so it can be
		// looked up by that URI.
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(CodeSyncXmlPackage.eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getRootClass() {
		return elementModelEClass;
	}

	public EReference getChildReference() {
		// Features are read by position, in the order createPackageContents adds them: children at
		// 0, parent at 1, attribute models at 2.
		return (EReference) elementModelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOwnerReference() {
		return (EReference) elementModelEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAttributeReference() {
		return (EReference) elementModelEClass.getEStructuralFeatures().get(2);
	}

	public EClass getAttributeClass() {
		return attributeModelEClass;
	}

	public EAttribute getValueAttribute() {
		// The value attribute is the attribute class's only own feature, at position 0.
		return (EAttribute) attributeModelEClass.getEStructuralFeatures().get(0);
	}

	public FeatureSet getFeatureSet() {
		return (FeatureSet) getEFactoryInstance();
	}

	/**
	 * Creates the meta-model objects for the package.
	 */
	public void createPackageContents() {
		elementModelEClass = createEClass(ELEMENT);
		// This order fixes the positions the getters rely on. Reordering these calls swaps the
		// references they return.
		createEReference(elementModelEClass, ELEMENT__FEATURE_50);
		createEReference(elementModelEClass, ELEMENT__FEATURE_51);
		createEReference(elementModelEClass, ELEMENT__FEATURE_52);

		attributeModelEClass = createEClass(ATTRIBUTE);
		createEAttribute(attributeModelEClass, ATTRIBUTE__FEATURE_23);
	}

	/**
	 * Completes the initialization of the package and its meta-model: names, supertypes and features.
	 */
	public void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Each class gets two supertypes: a UML class, and the code sync element.
		elementModelEClass.getESuperTypes().add(UMLPackage.eINSTANCE.getClassifier());
		elementModelEClass.getESuperTypes().add(CodeSyncPackage.eINSTANCE.getCodeSyncElement());
		attributeModelEClass.getESuperTypes().add(UMLPackage.eINSTANCE.getNamedElement());
		attributeModelEClass.getESuperTypes().add(CodeSyncPackage.eINSTANCE.getCodeSyncElement());

		initEClass(elementModelEClass, ElementModel.class, "ElementModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Children is the composite, ordered, unbounded side. Parent, its opposite, is transient
		// and holds at most one element.
		initEReference(getChildReference(), getRootClass(), getOwnerReference(), "children", null, 0, -1, ElementModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOwnerReference(), getRootClass(), getChildReference(), "parent", null, 0, 1, ElementModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Attribute models are contained, with no opposite reference back to their element.
		initEReference(getAttributeReference(), getAttributeClass(), null, "attributeModels", null, 0, -1, ElementModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeModelEClass, AttributeModel.class, "AttributeModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getValueAttribute(), EcorePackage.eINSTANCE.getEString(), "value", null, 0, 1, AttributeModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The package is put in a resource under its namespace URI, so references to its classes
		// can be resolved.
		createResource(eNS_URI);
	}
}
