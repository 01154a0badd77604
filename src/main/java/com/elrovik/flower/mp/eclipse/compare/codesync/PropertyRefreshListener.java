/*
 * Rebuilds the owning viewer's tool items when one specific property changes, creating them before
 * updating their state, and ignores any other property change.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

class PropertyRefreshListener implements IPropertyChangeListener {
	final CodeSyncViewer owner;

	PropertyRefreshListener(CodeSyncViewer owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals(propertyKey)) {			
			owner.createToolItems(owner.getToolItems());
			owner.updateToolItems();
		}
	}

	private final static String propertyKey = "".intern(); //$NON-NLS-1$
}
