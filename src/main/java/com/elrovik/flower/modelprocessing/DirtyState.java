package com.elrovik.flower.modelprocessing;

/**
 * Dirty state of an editing domain, as told to its {@link DirtyStateListener}s.
 */
public enum DirtyState {
	DIRTY_FALSE,
	DIRTY_TRUE,
	/**
	 * Sent when the domain closes, before its resources are unloaded.
	 */
	EDITING_DOMAIN_IS_CLOSING
}
