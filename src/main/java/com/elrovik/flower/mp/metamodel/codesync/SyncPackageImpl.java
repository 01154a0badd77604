/*
 * Makes a UML package part of the sync model, adding a synced value of any type that is stored
 * reflectively. Only UML's package features count as static. Feature IDs for code sync types are
 * mapped through CodeSyncElementSupport and all others through PackageImpl. NestedSyncPackageImpl
 * builds on this class.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.PackageImpl;

/**
 * An implementation of a package of a sync model ({@link SyncPackage}).
 */
public class SyncPackageImpl extends PackageImpl implements SyncPackage, CodeSyncElementSupport {

	protected SyncPackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.SYNC_PACKAGE;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Features from UML's package count upward, such as the synced value, go through
		// reflective storage.
		return UMLPackage.PACKAGE_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		// A null EClass from codeSyncType sends the ID to PackageImpl's mapping.
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}

	public Object getSyncedValue() {
		return eGet(CodeSyncPackage.Literals.SYNC_PACKAGE__SYNCED_VALUE);
	}

	public void setSyncedValue(Object value) {
		eSet(CodeSyncPackage.Literals.SYNC_PACKAGE__SYNCED_VALUE, value);
	}
}
