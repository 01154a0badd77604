/*
 * A UML Class that is also a NamedSyncElement and returns a SyncGeneralization.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface CodeSyncClass extends org.eclipse.uml2.uml.Class, NamedSyncElement{
	public SyncGeneralization getCodeSyncFeature();
}
