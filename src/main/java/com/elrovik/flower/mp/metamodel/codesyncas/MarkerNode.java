/*
 * EMF implementation class that reports SYNC_MARKER as its metaclass and takes all other behaviour
 * from CodeSyncPackageImpl.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackageImpl;

public class MarkerNode extends CodeSyncPackageImpl implements SyncMarker {
	
	protected MarkerNode() {
		super();
	}

	protected EClass eStaticClass() { return CodeSyncAsPackage.Literals.SYNC_MARKER; }
}
