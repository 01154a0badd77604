/*
 * Implements the code sync value entry as an EMF object whose EObject value is read and written
 * reflectively through eGet and eSet with the feature literal of the code sync package.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Value Entry</b></em>' ({@link CodeSyncValueEntry}).
 */
public class CodeSyncValueEntryImpl extends CodeSyncEntryImpl implements CodeSyncValueEntry {

	protected CodeSyncValueEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The value entry's features, including the one read and written below, belong to this
		// class.
		return CodeSyncPackage.Literals.CODE_SYNC_VALUE_ENTRY;
	}

	public EObject getEObject() {
		return (EObject) eGet(CodeSyncPackage.Literals.CODE_SYNC_VALUE_ENTRY__EOBJECT);
	}

	public void setEObject(EObject value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_VALUE_ENTRY__EOBJECT, value);
	}
}
