/*
 * Handles a widget selection on a file selection page by setting the page's selected file to null
 * through the page's static setter, then closing that page.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ClearSelectionListener extends SelectionAdapter {

	final FileSelectionPage owner;

	ClearSelectionListener(FileSelectionPage fileSelectionPage) {
		owner = fileSelectionPage;
	}

	public void widgetSelected(SelectionEvent e) {
		FileSelectionPage.setSelectedFile(owner, (IFile) null);
		owner.closePage();
	}
}
