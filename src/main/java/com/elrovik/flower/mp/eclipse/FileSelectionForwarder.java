/*
 * Adapts the JFace selection-listener interface to the page: each tree selection change is passed
 * unchanged to the page's package-private onSelectionChanged handler, which updates the chosen
 * file and the button state.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class FileSelectionForwarder implements ISelectionChangedListener {
	final FileSelectionPage page;
	FileSelectionForwarder(FileSelectionPage page) {
		this.page = page;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.page.onSelectionChanged(event);
	}
}
