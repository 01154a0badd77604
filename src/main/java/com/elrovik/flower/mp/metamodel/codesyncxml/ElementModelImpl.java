/*
 * Backs the XML element model with EMF's UML classifier implementation. Children, parent and
 * attribute models are held in the package's three element references and reached reflectively
 * through eGet and eSet. Feature ID translation for the code sync base types goes through the
 * shared support helpers, and the UML superclass handles any other base class.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.ClassifierImpl;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElementSupport;

/**
 * An implementation of the model object '<em><b>Element Model</b></em>' ({@link ElementModel}).
 */
public class ElementModelImpl extends ClassifierImpl implements ElementModel, CodeSyncElementSupport {

	protected ElementModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncXmlPackage.instance.getRootClass();
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.CLASSIFIER_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		// When the helper returns no type for baseClass, UML's own mapping applies.
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}

	@SuppressWarnings("unchecked")
	public EList<ElementModel> getChildren() {
		return (EList<ElementModel>) eGet(CodeSyncXmlPackage.instance.getChildReference());
	}

	public ElementModel getParent() {
		return (ElementModel) eGet(CodeSyncXmlPackage.instance.getOwnerReference());
	}

	public void setParent(ElementModel value) {
		// Parent is the opposite end of the composite children reference, so setting it also adds
		// this element to the new parent's children and removes it from the old parent's.
		eSet(CodeSyncXmlPackage.instance.getOwnerReference(), value);
	}

	@SuppressWarnings("unchecked")
	public EList<AttributeModel> getAttributeModels() {
		return (EList<AttributeModel>) eGet(CodeSyncXmlPackage.instance.getAttributeReference());
	}
}
