/*
 * Forwards any widget selection on a project files property page to that page's openShell,
 * ignoring the event details.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class SelectionForwarder extends SelectionAdapter {

	final ProjectFilesPropertyPage owner;

	SelectionForwarder(ProjectFilesPropertyPage page) {
		owner = page;
	}

	public void widgetSelected(SelectionEvent e) {
		owner.openShell();
	}

}
