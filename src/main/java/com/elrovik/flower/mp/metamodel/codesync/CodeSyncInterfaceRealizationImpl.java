/*
 * Makes a UML interface realization a code sync element under the code sync metaclass, and maps
 * feature IDs between that metaclass and the types it mixes in.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.InterfaceRealizationImpl;

/**
 * An implementation of a code sync interface realization ({@link CodeSyncInterfaceRealization}).
 */
public class CodeSyncInterfaceRealizationImpl extends InterfaceRealizationImpl implements CodeSyncInterfaceRealization, CodeSyncElementSupport {

	protected CodeSyncInterfaceRealizationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.CODE_SYNC_INTERFACE_REALIZATION;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Only the UML features count as static, so the code sync features after them are held as
		// dynamic settings.
		return UMLPackage.INTERFACE_REALIZATION_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// A null type means baseClass is not a code sync type, so UML's own ID mapping applies.
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Inverse of the mapping above: turns this class's feature ID back into the ID within
		// baseClass.
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}
}
