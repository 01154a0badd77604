/*
 * Empty subtype of CodeSyncAnnotation that declares no members of its own.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;

public interface CodeSyncAsTemplate extends CodeSyncAnnotation {
}
