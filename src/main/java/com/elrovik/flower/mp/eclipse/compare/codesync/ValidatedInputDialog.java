/*
 * A JFace dialog that shows a message, one text field and an error line, and keeps its only button
 * enabled just while the validator accepts the text. The constructor stores the title, message and
 * initial value; createDialogArea builds the message label, the field from the overridable
 * createText and the error line; createButtonsForButtonBar, which JFace calls after the dialog
 * area, adds the button and then fills the field. Each text change runs validate, which passes the
 * validator's answer to setErrorMessage, where the error line and the button state are updated.
 * After the dialog closes, getValue returns the typed text for OK and null otherwise.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ValidatedInputDialog extends Dialog {
    private String title;
    private String message;

    /**
     * Holds the initial text until a button is pressed, then the typed text for OK or null for any
     * other button.
     */
    private String value = "";
    private IInputValidator validator;

    /**
     * The button uses OK_ID with the Close label, so pressing it takes the OK path in
     * buttonPressed.
     */
    private Button closeButton;
    private Text inputText;
    private Text errorText;
    /**
     * Kept so that a message set before the widgets exist is shown once createDialogArea calls
     * setErrorMessage.
     */
    private String errorMessage;

    public ValidatedInputDialog(Shell parentShell, String dialogTitle, String dialogMessage,
                                String initialValue, IInputValidator validator) {
        super(parentShell);
        this.title = dialogTitle;
        message = dialogMessage;
        // A null initial value becomes empty, so the field is always filled when the buttons are
        // made.
        if (initialValue == null) {
            value = ""; //$NON-NLS-1$
        } else {
            value = initialValue;
        }
        this.validator = validator;
    }

    /**
     * @see Dialog#buttonPressed
     */
    @Override
    protected void buttonPressed(int buttonId) {
        if (buttonId == IDialogConstants.OK_ID) {
            // The text is read before super.buttonPressed, because OK closes the dialog and
            // disposes the field.
            value = inputText.getText();
        } else {
            value = null;
        }
        super.buttonPressed(buttonId);
    }

    /**
     * @see Window#configureShell
     */
    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        if (title != null) {
            shell.setText(title);
        }
    }

   /**
     * @see Dialog#createDialogArea(Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);

        if (message != null) {
            Label label = new Label(composite, SWT.WRAP);
            label.setText(message);
            GridData data = new GridData(GridData.GRAB_HORIZONTAL
                    | GridData.HORIZONTAL_ALIGN_FILL
                    | GridData.VERTICAL_ALIGN_CENTER);
            data.widthHint = convertHorizontalDLUsToPixels(300);
            label.setLayoutData(data);
            label.setFont(parent.getFont());
        }

        // Subclasses change the kind of field by overriding createText, as the multi-line dialog
        // does.
        inputText = createText(composite);
        // Every edit, including the programmatic setText made when the buttons are created, runs
        // validation.
        inputText.addModifyListener(new ValidationListener(this));

        errorText = new Text(composite, SWT.READ_ONLY);
        errorText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        errorText.setBackground(errorText.getDisplay().getSystemColor(
                SWT.COLOR_WIDGET_BACKGROUND));

        // The button does not exist yet here, so this shows only the stored message; the button
        // state is set on the first validation.
        setErrorMessage(errorMessage);
        applyDialogFont(composite);
        return composite;
    }

    /**
     * Create the Text control for the dialog.
     *
     * @param parent
     *            the parent composite
     * @return the newly-created text control
     */
    protected Text createText(Composite parent) {
        Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
        text.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
        return text;
    }

    /**
     * @deprecated
     * @return null
     */
    @Deprecated
    protected Label createLabel() {
        return null;
    }

    /**
     * @see Dialog#createButtonsForButtonBar(Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        closeButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);

        // Filling the field after the button exists lets the modify listener's validation enable
        // or disable it right away.
        inputText.setFocus();
        if (value != null) {
            inputText.setText(value);
            inputText.selectAll();
        }
    }

    /**
     * Gets the close button.
     *
     * @return the close button
     */
    protected Button getCloseButton() {
        return closeButton;
    }

    /** Gets the input text. */
    protected Text getInputText() {
        return inputText;
    }

    /** Gets the validator. */
    protected IInputValidator getValidator() {
        return validator;
    }

    /**
     * Returns the string typed into this input dialog.
     *
     * @return the input string
     */
    public String getValue() {
        return value;
    }

    /**
     * Validates the text in the input field using the input validator, if there is one.
     */
    protected void validate() {
        // A null result means the text is valid; with no validator every text is valid.
        String errorMessage = null;
        if (validator != null) {
            errorMessage = validator.isValid(inputText.getText());
        }
        setErrorMessage(errorMessage);
    }

    public void setErrorMessage(String newErrorMessage) {
        errorMessage = newErrorMessage;
        // Before the widgets are created or after they are disposed, the message is only stored.
        if (errorText != null && !errorText.isDisposed()) {
            errorText.setText(newErrorMessage == null ? "" : errorMessage); //$NON-NLS-1$
            // Repaints the parent at once so the new message appears without waiting for the event
            // loop.
            errorText.getParent().update();
            Control button = getButton(IDialogConstants.OK_ID);

            if (button != null) {
                // The button is enabled exactly when there is no error message.
                button.setEnabled(errorMessage == null);
            }
        }
    }
}
