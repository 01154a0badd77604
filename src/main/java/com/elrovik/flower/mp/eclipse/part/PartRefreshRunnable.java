/*
 * Runnable that refreshes the actions of one UndoRedoSelectionProvider through its static
 * refreshActionsOf, for deferred execution.
 */
package com.elrovik.flower.mp.eclipse.part;

class PartRefreshRunnable implements Runnable {
	final UndoRedoSelectionProvider part;
	
	PartRefreshRunnable(UndoRedoSelectionProvider part) {
		this.part = part;
	}
	
	public void run() {
		UndoRedoSelectionProvider.refreshActionsOf(part);
	}
}
