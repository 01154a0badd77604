package com.elrovik.flower.mp.metamodel.codesync;

/**
 * Interface for a package in a sync model
 */
public interface SyncPackage extends org.eclipse.uml2.uml.Package, CodeSyncElement {

	public Object getSyncedValue();
	
	public void setSyncedValue(Object value);
	
}
