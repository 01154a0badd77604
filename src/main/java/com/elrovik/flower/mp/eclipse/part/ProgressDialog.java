package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A progress dialog with a check box that chooses whether the plug-in shows it again ({@link ToggleSelectionListener}).
 */
class ProgressDialog extends ProgressMonitorDialog {
	private Button toggleButton;

	ProgressDialog(Shell parent) {
		super(parent);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Control area = super.createDialogArea(parent);
		// Added to the parent after the area, so it sits below it. It starts checked.
		toggleButton = new Button(parent, SWT.CHECK);
		toggleButton.setSelection(true);
		toggleButton.addSelectionListener(new ToggleSelectionListener(this));
		return area;
	}

	/**
	 * Static accessor, for the ToggleSelectionListener.
	 */
	static Button getToggleButton(ProgressDialog dialog) {
		return dialog.toggleButton;
	}
}
