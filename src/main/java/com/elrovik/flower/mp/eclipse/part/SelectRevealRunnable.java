/*
 * Runnable that NewDiagramWizard.performFinish posts to the UI thread to make a workbench part
 * select and reveal the newly created file.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ISetSelectionTarget;

class SelectRevealRunnable implements Runnable {
	final IWorkbenchPart part;
	final ISelection selection;
	final NewDiagramWizard wizard;

	SelectRevealRunnable(NewDiagramWizard wizard, IWorkbenchPart part,
			ISelection selection) {
		super();
		this.wizard = wizard;
		this.part = part;
		this.selection = selection;
	}

	/**
	 * The cast relies on performFinish posting this only after it has checked that the part is an
	 * ISetSelectionTarget.
	 */
	public void run() {
		((ISetSelectionTarget) this.part).selectReveal(this.selection);
	}
}
