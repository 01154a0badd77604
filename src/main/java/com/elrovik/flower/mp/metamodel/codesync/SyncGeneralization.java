package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Generalization;

/*
 * Syncable UML generalization.
 */
public interface SyncGeneralization extends Generalization, CodeSyncElement {
}
