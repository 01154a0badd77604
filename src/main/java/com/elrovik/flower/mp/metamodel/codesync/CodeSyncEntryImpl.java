package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Entry</b></em>' ({@link CodeSyncEntry}).
 * Its features are held as the object's settings, like those that the code sync elements add to UML.
 */
public abstract class CodeSyncEntryImpl extends EObjectImpl implements CodeSyncEntry {

	protected CodeSyncEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.CODE_SYNC_ENTRY;
	}

	/**
	 * Zero static features means the entry's features are all held as dynamic settings and read
	 * through eGet and eSet. That is why their IDs start at 0 (CODE_SYNC_ENTRY__VALUE is 0).
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public Object getValue() {
		return eGet(CodeSyncPackage.Literals.CODE_SYNC_ENTRY__VALUE);
	}

	public void setValue(Object value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ENTRY__VALUE, value);
	}

	public String getName() {
		// The cast fails with a ClassCastException if the name setting holds anything but a String
		// or null.
		return (String) eGet(CodeSyncPackage.Literals.CODE_SYNC_ENTRY__NAME);
	}

	public void setName(String value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ENTRY__NAME, value);
	}

	public EStructuralFeature getFeature() {
		return (EStructuralFeature) eGet(CodeSyncPackage.Literals.CODE_SYNC_ENTRY__FEATURE);
	}

	public void setFeature(EStructuralFeature value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ENTRY__FEATURE, value);
	}
}
