/*
 * Both methods pass a runnable to the workbench display's asyncExec and return at once. The editor
 * open or selection refresh then runs later on the UI thread, with this action and the diagram
 * handed to it.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.metamodel.classmetamodel.action.MetamodelAction;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.ui.PlatformUI;

/**
 * Launches the diagram open and selection refresh requests asynchronously
 * on the display thread.
 */
public class AsyncDiagramAction extends MetamodelAction {
	public AsyncDiagramAction(String text) {
		super(text);
	}
	
	protected void scheduleOpen(final Diagram diagram) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new OpenDiagramEditor(this, diagram));
	}
	
	protected void scheduleRefresh(final Diagram diagram) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new ShowDiagramSelectionRunnable(this, diagram));
	}
}
