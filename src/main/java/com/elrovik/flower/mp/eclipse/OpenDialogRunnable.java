/*
 * Opens an ElementSelectionDialog on the active shell for the first object adapted by the given
 * AdaptableItem.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.mp.eclipse.part.ElementSelectionDialog;

class OpenDialogRunnable implements Runnable {

	final AdaptableItem item;

	OpenDialogRunnable(AdaptableItem adaptableitem) {
		super();

		item = adaptableitem;
	}

	public void run() {
		// Only element 0 of getAdaptedObject() is used; the result is cast to Dialog before
		// opening.
		Dialog elementselectiondialog = (Dialog) ElementSelectionDialog.open(PlatformUI.getWorkbench().getDisplay().getActiveShell(), item.getAdaptedObject().get(0));
		elementselectiondialog.open();
	}
}
