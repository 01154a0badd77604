/*
 * Wraps an item's update call in a Runnable so the update can be handed to code that executes
 * runnables, such as a display queue.
 */
package com.elrovik.flower.mp.eclipse;

class EditorInputRunnable implements Runnable {
	
	final AdaptableItem input;
	final AdapterFactoryRegistry editorPart;

	EditorInputRunnable(AdapterFactoryRegistry editorPart, AdaptableItem input) {
		super();
		this.editorPart = editorPart;
		this.input = input;
	}
	
	public void run() {
		input.update();
	}
}
