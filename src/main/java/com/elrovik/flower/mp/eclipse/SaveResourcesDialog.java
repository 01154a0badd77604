/*
 * Shows workbench resources as a checked list so the user can pick which to save, with all of them
 * pre-checked when initialSelection is true. The close flag is cleared from the shell style and
 * only an OK button is created, so no Cancel button is offered.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.eclipse.part.CheckedListDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.model.AdaptableList;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Checked list dialog for choosing the resources to save; its shell has no
 * close button.
 */
class SaveResourcesDialog extends CheckedListDialog {
	private String buttonLabel = null;
	final AdapterFactoryRegistry owner;

	public SaveResourcesDialog(final AdapterFactoryRegistry owner, final AdaptableList input,
			final boolean initialSelection, final String title) {
		super(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
				input, new WorkbenchContentProvider(), new WorkbenchLabelProvider(), IDEWorkbenchMessages.EditorManager_saveResourcesMessage);
		this.owner = owner;
		int style = getShellStyle();
		// Clearing SWT.CLOSE drops the title-bar close button, leaving OK as the dialog's exit.
		style = style & (~SWT.CLOSE);
		setShellStyle(style);

		if (initialSelection) {
			setInitialSelections(input.getChildren());
		}
		setTitle(title);
	}

	/**
	 * Sets the label of the <code>OK_ID</code> button; <code>null</code>
	 * keeps the default OK label.
	 */
	public void setButtonLabel(final String Label) {
		this.buttonLabel = Label;
	}

	protected void createButtonsForButtonBar(final Composite parent) {
		// Falls back to the standard OK label when no custom label was set.
		final String label = (buttonLabel == null) ? IDialogConstants.OK_LABEL : buttonLabel;
		createButton(parent, IDialogConstants.OK_ID, label, true);
	}
}
