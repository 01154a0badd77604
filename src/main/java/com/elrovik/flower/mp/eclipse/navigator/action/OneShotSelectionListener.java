/*
 * Reacts to exactly one selection change: it unregisters itself from its provider, then runs the
 * navigator's selection action if that action is enabled.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class OneShotSelectionListener implements ISelectionChangedListener {
    final ISelectionProvider provider;

    final ShowDiagramSelectionRunnable owner;

    OneShotSelectionListener(ShowDiagramSelectionRunnable owner, ISelectionProvider provider) {
        this.owner = owner;
        this.provider = provider;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        // Removing the listener first means later selection changes do not trigger the action
        // again, even if the action itself changes the selection.
        provider.removeSelectionChangedListener(this);
        if (NavigatorActions.instance.getSelectionAction().isEnabled()) {
            NavigatorActions.instance.getSelectionAction().run();
        }
    }
}
