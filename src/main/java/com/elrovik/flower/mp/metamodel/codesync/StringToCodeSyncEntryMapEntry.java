/*
 * An EMF map entry pairing a String key with a contained code sync entry. The key and value are
 * reflective features, and the hash of the key is cached for the map that owns the entry. That map
 * is the value of the containment feature holding this entry in its container.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>String To Code Sync Entry Map Entry</b></em>':
 * an entry of {@link CodeSyncElement#getEntries()}, that contains its value.
 */
public class StringToCodeSyncEntryMapEntry extends EObjectImpl implements BasicEMap.Entry<String, CodeSyncEntry> {

	public static boolean skipChecks;

	protected StringToCodeSyncEntryMapEntry() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero static features means EMF keeps the key and value reflectively rather than in
		// fields.
		return 0;
	}

	/**
	 * A value of -1 means the hash is not computed yet; getHash fills it on its first call.
	 */
	protected int hash = -1;

	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			// A null key hashes to 0. setKey does not reset the cached value; only setHash changes
			// it.
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	public void setHash(int hash) {
		this.hash = hash;
	}

	public String getKey() {
		return (String) eGet(CodeSyncPackage.Literals.STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__KEY);
	}

	public void setKey(String key) {
		eSet(CodeSyncPackage.Literals.STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__KEY, key);
	}

	public CodeSyncEntry getValue() {
		return (CodeSyncEntry) eGet(CodeSyncPackage.Literals.STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__VALUE);
	}

	public CodeSyncEntry setValue(CodeSyncEntry value) {
		// The old value is read before the set, so it can be returned as Map.Entry.setValue
		// requires.
		CodeSyncEntry oldValue = getValue();
		eSet(CodeSyncPackage.Literals.STRING_TO_CODE_SYNC_ENTRY_MAP_ENTRY__VALUE, value);
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, CodeSyncEntry> getEMap() {
		EObject container = eContainer();
		// Null when the entry has no container; otherwise the container's value for the feature
		// that holds this entry, cast to the EMap.
		return container == null ? null : (EMap<String, CodeSyncEntry>) container.eGet(eContainmentFeature());
	}
}
