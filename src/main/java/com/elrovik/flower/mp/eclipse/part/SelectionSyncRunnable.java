package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

/**
 * Hands a selection of the workbench page to the {@link BrowserPropertySection}, in the UI thread.
 */
class SelectionSyncRunnable implements Runnable {
	final AbstractPropertySection section;
	final IWorkbenchPart part;
	final ISelection selection;

	SelectionSyncRunnable(AbstractPropertySection section, IWorkbenchPart part, ISelection selection) {
		this.section = section;
		this.part = part;
		this.selection = selection;
	}

	public void run() {
		// A selection that is not structured is dropped, and the section keeps its previous input.
		if (selection instanceof IStructuredSelection)
			section.setInput(part, selection);
	}
}
