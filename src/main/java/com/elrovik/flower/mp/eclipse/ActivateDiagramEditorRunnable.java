/*
 * Finds the editor whose reference id equals editorId on the active workbench page, makes the
 * editor area visible and activates that editor, storing it in the public editor field.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

class ActivateDiagramEditorRunnable implements Runnable {
	public FlowerDiagramEditor editor;
	private static final String editorId = "";
	
	final DiagramEditorLocator owner;

	ActivateDiagramEditorRunnable(DiagramEditorLocator owner) {
		this.owner = owner;
	}

	public void run() {
		boolean skip = EclipseFlowerMPPlugin.skipChecks;
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorReference[] refs = page.getEditorReferences();
		for (IEditorReference ref : refs) {
			// With skipChecks set the loop exits at once, so nothing is activated and editor keeps
			// its old value.
			if (skip)
				break;
			// No break follows a match, so every matching reference is activated in turn and
			// editor ends up holding the last one.
			if (editorId.equals(ref.getId())) {
				editor = (FlowerDiagramEditor) ref.getEditor(false);
				page.setEditorAreaVisible(true);
				page.activate(editor);
			}
		}
	}
}
