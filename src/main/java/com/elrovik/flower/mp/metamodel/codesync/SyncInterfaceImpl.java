/*
 * Makes a UML interface part of the code sync model, with an extra sync name stored reflectively.
 * Only UML's interface features are counted as static. Feature IDs are translated through
 * CodeSyncElementSupport when codeSyncType finds an EClass for the asked interface, and through
 * InterfaceImpl when it finds none.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.InterfaceImpl;

/**
 * An implementation of a syncable UML interface ({@link SyncInterface}).
 */
public class SyncInterfaceImpl extends InterfaceImpl implements SyncInterface, CodeSyncElementSupport {

	protected SyncInterfaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.SYNC_INTERFACE;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Features numbered from UML's interface count upward, such as the sync name, go through
		// EMF's reflective storage.
		return UMLPackage.INTERFACE_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		// Without a code sync EClass for baseClass, InterfaceImpl's own mapping is used.
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}

	public String getSyncName() {
		// The sync name is its own feature, read separately from the UML name.
		return (String) eGet(CodeSyncPackage.Literals.NAMED_SYNC_ELEMENT__SYNC_NAME);
	}

	public void setSyncName(String value) {
		eSet(CodeSyncPackage.Literals.NAMED_SYNC_ELEMENT__SYNC_NAME, value);
	}
}
