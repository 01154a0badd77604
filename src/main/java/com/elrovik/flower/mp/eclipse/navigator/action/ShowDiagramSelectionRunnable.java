/*
 * Reveals a diagram and arranges for the navigator's selection action to run once the selection
 * then changes. run registers a one-shot listener on the navigator view's selection provider and
 * only then calls revealSelection.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;

class ShowDiagramSelectionRunnable implements Runnable {
    final Diagram diagram;

    final AsyncDiagramAction owner;

    ShowDiagramSelectionRunnable(AsyncDiagramAction owner, Diagram diagram) {
        this.owner = owner;
        this.diagram = diagram;
    }

    public void run() {
        ISelectionProvider selectionProvider = NavigatorActions.instance.getView().getViewSite().getSelectionProvider();
        // The listener is added before the reveal, so a selection change that happens during the
        // reveal is still caught.
        selectionProvider.addSelectionChangedListener(new OneShotSelectionListener(this, selectionProvider));
        FlowerDiagramEditor.revealSelection(new StructuredSelection(diagram));
    }
}
