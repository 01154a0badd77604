/*
 * Shows a value in a resizable, read-only, multi-line box instead of the single-line field of
 * ValidatedInputDialog. When the user closes it with the OK button, it clears the dirty state of
 * its owner through MergeDialogOwner.setDirty.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

class MultiLineInputDialog extends ValidatedInputDialog {

    private final MergeDialogOwner owner;

    public MultiLineInputDialog(MergeDialogOwner owner, Shell parentShell, String dialogTitle,
            String dialogMessage, String initialValue, IInputValidator validator) {

        super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
        this.owner = owner;
        // Resize is added to the normal trim so the user can enlarge the text area.
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
    }

    @Override
    protected Text createText(Composite parent) {
        // The read-only style lets the user see and scroll the value but not change it.
        Text text = new Text(parent, SWT.MULTI | SWT.BORDER | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        // allow 5 lines to be visible at a time
        gridData.heightHint = text.getLineHeight() * 5;
        // The width is 200 dialog units, converted to pixels for the current font.
        gridData.widthHint = convertHorizontalDLUsToPixels(200);
        text.setLayoutData(gridData);
        return text;
    }

    @Override
    protected void buttonPressed(int buttonId) {
        // The superclass runs first so the value is stored and the dialog is closed before the
        // owner is marked clean; other buttons leave the owner's dirty state alone.
        super.buttonPressed(buttonId);

        if (buttonId != IDialogConstants.OK_ID) {
            return;
        }

        MergeDialogOwner.setDirty(owner, false);
    }
}
