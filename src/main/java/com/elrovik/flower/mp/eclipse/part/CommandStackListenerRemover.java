/*
 * Removes the given UndoRedoSelectionProvider from the editing domain's command stack listeners
 * when run, so the removal can be scheduled as a task instead of happening at once.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.domain.EditingDomain;

class CommandStackListenerRemover implements Runnable {
	final UndoRedoSelectionProvider listener;
	final EditingDomain domain;

	CommandStackListenerRemover(UndoRedoSelectionProvider listener, EditingDomain domain) {
		this.listener = listener;
		this.domain = domain;
	}
	
	public void run() {							
		domain.getCommandStack().removeCommandStackListener(listener);
	}
}
