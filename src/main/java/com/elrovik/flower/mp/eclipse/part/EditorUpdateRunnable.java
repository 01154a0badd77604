/*
 * Runnable that tells the listener's editor about a change by calling
 * FlowerDiagramEditor.notifyChange with the code 257.
 */
package com.elrovik.flower.mp.eclipse.part;

class EditorUpdateRunnable implements Runnable {
	final EditorUpdateListener listener;

	EditorUpdateRunnable(EditorUpdateListener listener) {
		super();
		this.listener = listener;
	}

	public void run() {
		FlowerDiagramEditor.notifyChange(this.listener.editor, 257);
	}
}
