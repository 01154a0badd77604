/*
 * Re-runs the page's selection check whenever a tree checkbox changes, then refreshes the page's
 * error message and completion state.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;

class CheckStateListener implements ICheckStateListener {
		
		final ResourceSelectionPage page;
		
		CheckStateListener(ResourceSelectionPage page) {
			this.page = page;
		}
		
		public void checkStateChanged(CheckStateChangedEvent event) {
			// The check must run first, because updatePageStatus reads errorMessage to set the
			// error shown and whether the page is complete.
			page.errorMessage = page.validateSelection(page.treeViewer);
			page.updatePageStatus();
		}
	}
