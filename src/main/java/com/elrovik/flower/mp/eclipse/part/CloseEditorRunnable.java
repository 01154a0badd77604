/*
 * Closes the given editor on its workbench page without prompting to save, and does nothing once
 * the workbench display is disposed or skipGuard is set.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.ui.PlatformUI;

class CloseEditorRunnable implements Runnable {	
	final FlowerDiagramEditor editor;
	
	CloseEditorRunnable(FlowerDiagramEditor editor)
	{
		this.editor = editor;
	}
	
	public void run() {
		if (PlatformUI.getWorkbench().getDisplay().isDisposed() || FlowerDiagramEditor.skipGuard)
			return;
		editor.getSite().getWorkbenchWindow().getActivePage().closeEditor(editor, false);
	}
}
