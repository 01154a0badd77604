package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Interface;

/*
 * Syncable UML interface.
 */
public interface SyncInterface extends Interface, NamedSyncElement {
}
