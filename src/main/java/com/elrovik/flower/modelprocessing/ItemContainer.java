/*
 * Holds an array of dependency actions, which is stored and returned without copying.
 */
package com.elrovik.flower.modelprocessing;

public class ItemContainer {
	
	private DependencyAction[] items;

	public ItemContainer(DependencyAction[] eventHandlers) {
		this.items = eventHandlers;
	}
	
	public DependencyAction[] getItems() {
		return items;
	}

}
