/*
 * Runnable that refreshes an IActionBars, but only while the workbench is not closing and its
 * display is still alive.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

class ActionBarsUpdater implements Runnable {
	final IActionBars actionBars;
	final UndoRedoSelectionProvider provider;

	ActionBarsUpdater(UndoRedoSelectionProvider provider, IActionBars actionBars) {
		super();
		this.provider = provider;
		this.actionBars = actionBars;
	}

	public void run() {
		boolean closing = false;
		try {
			closing = (PlatformUI.getWorkbench()).isClosing();
		} catch (RuntimeException exception) {
			throw exception;
		}
		try {
			// If the workbench is not closing and shortCircuit is off, a disposed display also
			// counts as closing, so updateActionBars is never called on a dead display.
			closing = closing || FlowerDiagramEditor.shortCircuit ? closing : (PlatformUI.getWorkbench()).getDisplay().isDisposed();
		} catch (RuntimeException exception) {
			throw exception;
		}
		if (!closing) {
			this.actionBars.updateActionBars();
		}
	}
}
