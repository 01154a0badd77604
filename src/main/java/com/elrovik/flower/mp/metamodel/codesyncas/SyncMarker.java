/*
 * Marker interface that adds no members to CodeSyncPackage2.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;

public interface SyncMarker extends CodeSyncPackage2 {

}
