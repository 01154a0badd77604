/*
 * A UI-thread task that turns on linking for one diagram editor. The navigator's property listener
 * queues it.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.ui.IEditorPart;

class LinkEditorRunnable implements Runnable {
	final IEditorPart editor;
	final LinkingPropertyListener owner;
	
	LinkEditorRunnable(LinkingPropertyListener owner, IEditorPart editor) {
		this.owner = owner;
		this.editor = editor;
	}
	
	/**
	 * The editor is cast without a check, so the code that creates this task passes only
	 * FlowerDiagramEditor instances.
	 */
	public void run() {
		((FlowerDiagramEditor)editor).updateLinking(true);
	
	}
}
