package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

class OverwriteFileDialog extends Dialog {
	private int replaceButtonId = 1024;
	private int skipButtonId = 1025;
	private int defaultButtonId = 12;

	final PopupService owner;
	private IFile sourceFile;

	private IFile targetFile;

	private IFolder targetFolder;

	private static final String[] labels;
	static {
		// the labels are stored XOR-encoded with a 5 character key
		labels = new String[7];
		final String key = "\u0006l\"SR";
		String secure = "";
		char[] chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		labels[0] = secure.intern();
		secure = "";
		chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		labels[1] = secure.intern();
		secure = "";
		chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		labels[2] = secure.intern();
		secure = "";
		chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		labels[3] = secure.intern();
		secure = "";
		chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		labels[4] = secure.intern();
		secure = "";
		chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		labels[5] = secure.intern();
		secure = "";
		chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		labels[6] = secure.intern();

	}

	protected OverwriteFileDialog(final PopupService owner, final Shell parentShell, final IFile sourceFile,
			final IFile targetFile, final IFolder targetFolder) {
		super(parentShell);
		this.owner = owner;
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
		this.targetFolder = targetFolder;
	}

	protected void createButtonsForButtonBar(final Composite parent) {
		if (!PopupService.isReplaceDisabled(owner)) {
			createButton(parent, replaceButtonId, labels[6], false);
		}
		createButton(parent, skipButtonId, labels[5], false);
		createButton(parent, defaultButtonId, labels[4], true);
	}

	protected void buttonPressed(final int buttonId) {
		if (buttonId == skipButtonId || buttonId == replaceButtonId) {
			IPath deletePath = sourceFile.getFullPath();
			try {
				if (sourceFile.exists()) {
					sourceFile.delete(false, null);
				}
				targetFile.copy(deletePath, false, null);

				if (buttonId == replaceButtonId) {
					// the status message is only set when the folder is kept
					if (targetFolder.exists() && !targetFolder.equals(sourceFile.getParent())) {
						targetFolder.delete(false, null);
					} else {
						PopupService.setStatusMessage(owner, labels[0]);
					}
				}
			} catch (CoreException e) {
				PopupService.setStatusMessage(owner, PopupService.getErrorMessage(owner, e));
				PopupService.setStatusMessage(owner, labels[1]);
				PopupService.getOperation(owner).setSuccessful(false);
			}
		}
		cancelPressed();
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Label label = new Label(composite, SWT.WRAP);
		label.setText(String
				.format(labels[3], sourceFile.getFullPath().toString(), targetFolder.getFullPath().toString()));
		getShell().setText(labels[2]);

		return composite;
	}
}
