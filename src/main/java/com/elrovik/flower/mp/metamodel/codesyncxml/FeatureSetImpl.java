/*
 * Factory for the two XML sync model classes. The reflective create dispatches on the classifier
 * ID to the typed create methods, which build the implementations directly.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b> of XML code sync.
 */
public class FeatureSetImpl extends EFactoryImpl implements FeatureSet {

	public FeatureSetImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CodeSyncXmlPackage.ELEMENT:
				return createElementModel();
			case CodeSyncXmlPackage.ATTRIBUTE:
				return createAttributeModel();
			default:
				// Any classifier other than the element and attribute classes is rejected with an
				// exception instead of yielding null.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ElementModel createElementModel() {
		ElementModelImpl elementModel = new ElementModelImpl();
		return elementModel;
	}

	public AttributeModel createAttributeModel() {
		AttributeModelImpl attributeModel = new AttributeModelImpl();
		return attributeModel;
	}

	public CodeSyncXmlPackage getCodeSyncXmlPackage() {
		return (CodeSyncXmlPackage) getEPackage();
	}
}
