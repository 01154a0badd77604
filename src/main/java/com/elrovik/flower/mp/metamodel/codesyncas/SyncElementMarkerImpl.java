/*
 * EMF implementation of SyncElementMarker; eStaticClass reports the SYNC_ELEMENT_MARKER literal,
 * so reflection sees the AS eclass and not the superclass's.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackageImpl;

/**
 * EMF implementation of {@link SyncElementMarker}.
 */
public class SyncElementMarkerImpl extends NestedSyncPackageImpl implements SyncElementMarker {

	/**
	 * Protected, so only subclasses and code in this package can instantiate it.
	 */
	protected SyncElementMarkerImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CodeSyncAsPackage.Literals.SYNC_ELEMENT_MARKER;
	}
}
