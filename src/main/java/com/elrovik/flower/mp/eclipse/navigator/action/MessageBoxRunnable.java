/*
 * Runnable that shows a warning message box over the workbench's active shell. Its title and text
 * are message lookups through EclipseImageProvider, using two keys that are decoded when the class
 * is initialized.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

class MessageBoxRunnable implements Runnable {
	final OpenPackagePropertiesAction container;

	/**
	 * Index 0 is the message key and index 1 is the title key.
	 */
	private static final String[] strings = { decode(""), decode("") };

	MessageBoxRunnable(OpenPackagePropertiesAction openPackagePropertiesAction) {
		container = openPackagePropertiesAction;
	}

	public void run() {
		MessageBox errorMessage = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.ICON_WARNING);
		errorMessage.setText(EclipseImageProvider.instance.getMessage(strings[1]));
		errorMessage.setMessage(EclipseImageProvider.instance.getMessage(strings[0]));
		// Blocks until the user dismisses the box.
		errorMessage.open();
	}

	// Restores a string stored in encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Key cycles through five values by index modulo 5.
			switch (i % 5) {
			case 0:
				key = 79;
				break;
			case 1:
				key = 21;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 87;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
