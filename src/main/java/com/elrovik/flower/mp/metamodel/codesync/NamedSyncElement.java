package com.elrovik.flower.mp.metamodel.codesync;

/**
 * 
 * A code synchronization element that holds its own name.
 * 
 */
public interface NamedSyncElement extends CodeSyncElement {

	/**
	 * Returns the name of this synchronization element
	 * 
	 * @return the name of this synchronization element
	 */
	public String getSyncName();

	/**
	 * Sets the name of this synchronization element
	 * 
	 * @param name the new name of this synchronization element
	 */
	public void setSyncName(String name);
}
