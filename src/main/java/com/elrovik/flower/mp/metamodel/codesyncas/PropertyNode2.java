/*
 * EMF implementation class that reports ADAPTER_SWITCH_BASE as its metaclass and takes all other
 * behaviour from SyncPackageImpl.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.SyncPackageImpl;

public class PropertyNode2 extends SyncPackageImpl implements AdapterSwitchBase {

	protected PropertyNode2() { super(); }

	protected EClass eStaticClass() { return CodeSyncAsPackage.Literals.ADAPTER_SWITCH_BASE; }

}
