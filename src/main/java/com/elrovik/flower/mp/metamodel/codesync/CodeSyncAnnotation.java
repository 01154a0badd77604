/*
 * An Ecore annotation that also carries syncable-element state.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAnnotation;

public interface CodeSyncAnnotation extends EAnnotation, SyncableElement {

	String getSource();
}
