package com.elrovik.flower.mp.eclipse.part;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.swt.widgets.Display;

/**
 * Tells the workbench, in the UI thread, that the dirty state of the editor may have changed with each change
 * of the command stack.
 */
class EditorUpdateListener implements CommandStackListener {
	final FlowerDiagramEditor editor;

	EditorUpdateListener(FlowerDiagramEditor editor) {
		this.editor = editor;
	}

	public void commandStackChanged(EventObject event) {
		// Posted with asyncExec, so the update runs in the UI thread whichever thread changed the
		// stack, without blocking that thread.
		Display.getDefault().asyncExec(new EditorUpdateRunnable(this));
	}
}
