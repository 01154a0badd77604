package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Opened when, after the model files were saved, editors still have unsaved changes: asks whether to save them too.
 */
public class SaveAllDialog extends MessageDialog {

	public SaveAllDialog(Shell shell) {
		// Yes is button 0 and the default button.
		super(shell, "Save", null, "Some editors still have unsaved changes. Save them too?", QUESTION,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);
	}

	@Override
	public int open() {
		int result = super.open();
		// Only Yes saves, and all editors are saved without asking. No, or closing the dialog,
		// saves nothing.
		if (result == 0)
			PlatformUI.getWorkbench().saveAllEditors(false);
		return result;
	}
}
