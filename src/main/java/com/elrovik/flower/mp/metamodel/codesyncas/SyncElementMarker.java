/*
 * Marker type combining NestedSyncPackage and ReferencedElement with no members of its own.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

@SuppressWarnings("all")
public interface SyncElementMarker extends NestedSyncPackage, ReferencedElement {
}
