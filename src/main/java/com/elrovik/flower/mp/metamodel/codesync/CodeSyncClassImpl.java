/*
 * Gives the code sync class metaclass its Java implementation on top of UML's class
 * implementation. The UML class features stay static, while syncName is read and written
 * reflectively through eGet and eSet. Both feature id mappings first ask codeSyncType for a
 * non-UML supertype with the given instance class, and they fall back to the UML superclass
 * mapping only when it finds none.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.ClassImpl;

/**
 * An implementation of a code sync class ({@link CodeSyncClass}).
 */
public class CodeSyncClassImpl extends ClassImpl implements CodeSyncClass, CodeSyncElementSupport {

	protected CodeSyncClassImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.CODE_SYNC_CLASS;
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.CLASS_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// A null result means the base class is a UML one, whose ids ClassImpl already maps.
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}

	public String getSyncName() {
		return (String) eGet(CodeSyncPackage.Literals.NAMED_SYNC_ELEMENT__SYNC_NAME);
	}

	public void setSyncName(String value) {
		eSet(CodeSyncPackage.Literals.NAMED_SYNC_ELEMENT__SYNC_NAME, value);
	}

	/**
	 * Returns the first generalization of this class that code sync keeps.
	 */
	public SyncGeneralization getCodeSyncFeature() {
		for (Generalization generalization : getGeneralizations()) {
			if (generalization instanceof SyncGeneralization) {
				return (SyncGeneralization) generalization;
			}
		}
		// Null when the list is empty or holds no SyncGeneralization.
		return null;
	}
}
