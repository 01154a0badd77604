/*
 * Dialog with a single Close button and a read-only, scrollable text area sized to the whole
 * screen. As a NameChangeListener it receives new names from any thread and posts them to the UI
 * thread through TextUpdateRunnable. setBusy locks the shell and the Close button and switches the
 * cursor while work runs, and may only be called once the dialog has been created.
 */
package com.elrovik.flower.mp.eclipse;

import java.awt.Toolkit;

import com.elrovik.flower.modelprocessing.NameChangeListener;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ProgressTextDialog extends Dialog implements
		NameChangeListener {

	/**
	 * Public so that TextUpdateRunnable can write into it; null until createDialogArea runs.
	 */
	public Text textArea;

	protected ProgressTextDialog(Shell parentShell) {
		super(parentShell);
		// Adds minimize and maximize trims to the default dialog shell style.
		setShellStyle(getShellStyle() | 0x1000000 | SWT.MIN | SWT.MAX);
	}	

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The only button uses CANCEL_ID with the Close label and is the default button, so
		// pressing it or Enter closes the dialog with the cancel return code.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL,
				true);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		// The AWT toolkit's screen size gives the full primary-screen size, for example 1920 by
		// 1080 pixels.
		getShell().setSize(Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height);
		getShell().setText(title);

		textArea = new Text(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		textArea.setLayoutData(new GridData(GridData.FILL_BOTH));
		textArea.setEditable(false);
		textArea.setBackground(this.getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		return composite;
	}

	private final static String title = decode("");

	// strings are stored XOR-obfuscated with a rolling five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 83;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 101;
					break;
				case 3:
					key = 22;
					break;
				default:
					key = 29;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * getShell and getButton return null until the dialog has been created, so calling this
	 * earlier throws NullPointerException.
	 */
	public void setBusy(boolean busy) {
		getShell().setEnabled(!busy);
		Button close = getButton(IDialogConstants.CANCEL_ID);
		close.setEnabled(!busy);
		if (busy) {
			// The app-starting cursor signals that work is running while input is blocked.
			getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_APPSTARTING));
		} else {
			getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
		}
	}

	/**
	 * asyncExec queues the update and returns without waiting, so a background caller is never
	 * blocked by the UI thread.
	 */
	public void nameChanged(
			final String newTitle) {
		PlatformUI
				.getWorkbench()
				.getDisplay()
				.asyncExec(new TextUpdateRunnable(this, newTitle ));		
	}
}
