/*
 * A resizable JFace dialog that shows a given title and message as read-only, scrollable text. It
 * opens at a fixed starting size of 500 by 500 and has a single OK button.
 */
package com.elrovik.flower.mp.communication;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TextDisplayDialog extends Dialog {
	
	private final int width = 500;
	private final int height = 500;
	public Text textArea;
	private String message;
	private String title;

	public TextDisplayDialog(Shell shell, String title, String message) {
		super(shell);
		this.message = message;
		this.title = title;
		setShellStyle(getShellStyle() | 0x1000000 | SWT.RESIZE);
	}

	/**
	 * Replaces the usual OK and Cancel pair with OK alone, made the default button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	protected Point getInitialSize() {
		return new Point(width, height);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		// The shell exists by the time the dialog area is built, so the title is set here rather
		// than in the constructor.
		getShell().setText(title);
		// textArea is assigned only here, so it stays null until the dialog is created.
		textArea = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		textArea.setLayoutData(gridData);
		textArea.setEditable(false);
		textArea.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// SWT rejects a null string here, so message must not be null.
		textArea.setText(message);
		return composite;
	}
}
