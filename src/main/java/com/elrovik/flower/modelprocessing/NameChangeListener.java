/*
 * Callback that receives a new name.
 */
package com.elrovik.flower.modelprocessing;

public interface NameChangeListener {
	
	public void nameChanged(String newName);

}
