package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

/**
 * Forgets a view of the {@link ViewContainerRegistry} once it is disposed.
 */
class ViewDisposeListener implements DisposeListener {
	final ViewContainerRegistry registry;

	ViewDisposeListener(ViewContainerRegistry registry) {
		this.registry = registry;
	}

	public void widgetDisposed(DisposeEvent e) {
		// Removes the first entry whose value is the widget; its key is not needed.
		ViewContainerRegistry.getViews(registry).values().remove(e.widget);
	}
}
