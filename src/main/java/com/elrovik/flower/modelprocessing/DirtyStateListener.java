/*
 * Callback that receives a new dirty state together with its source object.
 */
package com.elrovik.flower.modelprocessing;

public interface DirtyStateListener {
	
	public void dirtyStateChanged(DirtyState dirtyState, Object source);

}
