/*
 * A Yes/No dialog for a ConfirmDiagramsCommand that shows only its message, as wrapped text above
 * the two buttons.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

class ConfirmDialog extends SelectionDialog {
	
	final ConfirmDiagramsCommand owner;

	ConfirmDialog(ConfirmDiagramsCommand owner, Shell parent) {
		super(parent);
		this.owner = owner;
	}
	
	// the Yes/No buttons use the OK/Cancel ids so that the dialog's return code follows them
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Yes is created as the default button, so pressing Enter answers Yes.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.YES_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.NO_LABEL, false);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Reusing the parent's dialog area keeps the standard margins and layout, and the message
		// label is added inside it.
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Label lblContent= new Label(dialogArea, SWT.WRAP);
		lblContent.setText(getMessage());
		return dialogArea;
	}
}
