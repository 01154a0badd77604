/*
 * Adds no members to SyncPackage; AdapterSwitch.visitNamespaceNode takes it as its argument type.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncPackage;

public interface AdapterSwitchBase extends SyncPackage {
}
