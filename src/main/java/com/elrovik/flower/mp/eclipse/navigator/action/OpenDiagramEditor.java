/*
 * Opens an editor for the diagram in the active workbench page, unless that page already has an
 * editor with an equal input.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

class OpenDiagramEditor implements Runnable {

	final Diagram diagram;
	final AsyncDiagramAction parent;
	
	OpenDiagramEditor(AsyncDiagramAction parent, Diagram diagram) {
		super();
		this.parent = parent;
		this.diagram = diagram;
	}
	
	public void run() {
		try {
			IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findEditor(new DiagramEditorInput(diagram));
			// Null means no editor with an equal input is open, so a new one is created.
			if (part == null) {
				IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), new DiagramEditorInput(diagram), "");
			}
		} catch (PartInitException e) {
			// run cannot declare PartInitException, so it is rethrown unchecked.
			throw new RuntimeException("", e);
		}
	}

}
