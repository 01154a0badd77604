/*
 * Saves the checked state of the progress dialog's toggle button in the plugin as the setting that
 * decides whether the progress dialog is shown.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ToggleSelectionListener extends SelectionAdapter {
	final ProgressDialog progressDialog;
	ToggleSelectionListener(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}
	@Override
	public void widgetSelected(SelectionEvent event) {
		// The state is read when the event fires, so it is the state the click has just set.
		boolean progressDialogVisible = ProgressDialog.getToggleButton(progressDialog).getSelection();
        EclipseFlowerMPPlugin.getDefault().setProgressDialogVisible(progressDialogVisible);
	};
}
