/*
 * Marker type that extends SyncInterface and declares no members of its own.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncInterface;

@SuppressWarnings("all")
public interface NamedSyncElement extends SyncInterface {
}
