package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * What a synchronizer hands the sync of its elements on to.
 */
public interface SyncDelegate {
}
