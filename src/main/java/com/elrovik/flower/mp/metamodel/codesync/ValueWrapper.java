package com.elrovik.flower.mp.metamodel.codesync;

/**
 * A representation of the model object '<em><b>Value Wrapper</b></em>': an entry that holds a
 * plain value (its {@link #getValue() value}).
 */
public interface ValueWrapper extends CodeSyncEntry {
}
