/*
 * Empty subtype of CodeSyncInterfaceRealization that declares no members of its own.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterfaceRealization;

public interface CodeSyncAsElement extends CodeSyncInterfaceRealization {
}
