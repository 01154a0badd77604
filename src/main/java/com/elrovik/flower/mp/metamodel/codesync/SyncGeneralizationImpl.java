/*
 * Makes a UML generalization part of the code sync model. Its EClass is the sync generalization,
 * but only UML's generalization features are counted as static. Feature IDs are mapped through
 * CodeSyncElementSupport for the code sync types, and through GeneralizationImpl for the others.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.GeneralizationImpl;

/**
 * An implementation of a syncable UML generalization ({@link SyncGeneralization}).
 */
public class SyncGeneralizationImpl extends GeneralizationImpl implements SyncGeneralization, CodeSyncElementSupport {

	protected SyncGeneralizationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.SYNC_GENERALIZATION;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Features of the sync EClass beyond UML's count are stored reflectively.
		return UMLPackage.GENERALIZATION_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		// A null base sends the translation to the UML superclass.
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}
}
