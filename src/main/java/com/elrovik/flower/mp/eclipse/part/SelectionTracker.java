package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Follows the part that has the selection in the workbench page: when another part takes it, the
 * {@link ActionPanel} stops listening to the previous part's selection provider, listens to the new one's
 * and shows the actions for its selection. Later selections in the same part reach the panel through that
 * part's selection provider.
 */
class SelectionTracker implements ISelectionListener {

	final ActionPanel panel;

	SelectionTracker(ActionPanel panel) {
		this.panel = panel;
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Later selections in the part already followed come through its provider, so they are not
		// handled twice here.
		if (part == ActionPanel.getPart(panel)) {
			return;
		}
		ISelectionProvider selectionProvider = part.getSite().getSelectionProvider();
		// A part with no selection provider leaves the panel on the previous part.
		if (selectionProvider == null) {
			return;
		}
		panel.dispose();
		ActionPanel.setPart(panel, part);
		// From here on, the panel hears this part's selections directly.
		selectionProvider.addSelectionChangedListener(panel);
		// the panel has no tab to show the actions in before setTabItem
		if (ActionPanel.getTabItem(panel) != null) {
			panel.selectionChanged(new SelectionChangedEvent(selectionProvider, selection));
		}
	}
}
