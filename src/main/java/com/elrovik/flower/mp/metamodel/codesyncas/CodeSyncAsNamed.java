/*
 * Empty subtype of SyncGeneralization, implemented by CodeSyncAsImpl; declares no members.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncGeneralization;

public interface CodeSyncAsNamed extends SyncGeneralization {
}
