/*
 * Backs the XML attribute model with EMF's UML named element implementation. Its value lives in
 * the package's value attribute and is read and written reflectively. Feature ID translation for
 * the code sync base types goes through the shared support helpers, and the UML superclass handles
 * any other base class.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.NamedElementImpl;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElementSupport;

/**
 * An implementation of the model object '<em><b>Attribute Model</b></em>' ({@link AttributeModel}).
 */
public class AttributeModelImpl extends NamedElementImpl implements AttributeModel, CodeSyncElementSupport {

	protected AttributeModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncXmlPackage.instance.getAttributeClass();
	}

	@Override
	protected int eStaticFeatureCount() {
		// The inherited UML named element features come first, so this count marks where this
		// class's own features begin.
		return UMLPackage.NAMED_ELEMENT_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}

	public String getValue() {
		// The cast holds because the value attribute is declared as an EString with a null
		// default, so an unset value yields null.
		return (String) eGet(CodeSyncXmlPackage.instance.getValueAttribute());
	}

	public void setValue(String value) {
		eSet(CodeSyncXmlPackage.instance.getValueAttribute(), value);
	}
}
