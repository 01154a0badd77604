/*
 * Makes a UML property a member of the sync model while keeping UML's own numbering of its
 * features. EMF keeps only UML's property features as static; the sync EClass's extra features lie
 * above that count. Feature IDs are translated through CodeSyncElementSupport when codeSyncType
 * finds an EClass for the interface asked about, and through the UML superclass otherwise. The
 * marked flag is read and written reflectively.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.PropertyImpl;

/**
 * An implementation of a property of a sync model ({@link StereotypedProperty}).
 */
public class StereotypedPropertyImpl extends PropertyImpl implements StereotypedProperty, SyncableElementSupport {

	protected StereotypedPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.STEREOTYPED_PROPERTY;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Features numbered at or past this count, which are the ones the sync EClass adds, go
		// through EMF's reflective storage instead of PropertyImpl's fields.
		return UMLPackage.PROPERTY_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		// With no EClass from codeSyncType, the UML mapping of PropertyImpl answers; otherwise the
		// ID is mapped between eClass() and that base.
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}

	public boolean isMarked() {
		return (Boolean) eGet(CodeSyncPackage.Literals.SYNCABLE_FLAGGED__MARKED);
	}

	public void setMarked(boolean value) {
		eSet(CodeSyncPackage.Literals.SYNCABLE_FLAGGED__MARKED, value);
	}
}
