/*
 * Yes/No dialog that ConfirmedDiagramsCommand opens before deleting diagrams, showing the
 * command's message in a wrapping label. Building the dialog area also raises the command's static
 * count when EclipseImageProvider.enabled is set, which changes how later executions behave.
 */
package com.elrovik.flower.mp.eclipse.command;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

class ConfirmSelectionDialog extends SelectionDialog {
		final ConfirmedDiagramsCommand command;

		ConfirmSelectionDialog(ConfirmedDiagramsCommand confirmeddiagramscommand,
				Shell shell) {
			super(shell);
			
			command = confirmeddiagramscommand;
		}

		protected void createButtonsForButtonBar(Composite composite) {
			// Yes gets id 0 and No id 1, which Dialog treats as OK and Cancel, so the command sees
			// return code 0 when Yes is pressed.
			createButton(composite, 0, IDialogConstants.YES_LABEL, true);
			createButton(composite, 1, IDialogConstants.NO_LABEL, false);
		}

		@Override
		protected Control createDialogArea(Composite composite) {
			Composite composite1 = (Composite) super
					.createDialogArea(composite);
			// Style 64 is SWT.WRAP, so long lists of diagram names wrap.
			Label label = new Label(composite1, 64);
			label.setText(getMessage());
			if (EclipseImageProvider.enabled)
				ConfirmedDiagramsCommand.count++;
			return composite1;
		}
	}
