package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncOperation;

/**
 * An ActionScript function of a sync model.
 */
public interface CodeSyncParameterElement extends SyncOperation {
}
