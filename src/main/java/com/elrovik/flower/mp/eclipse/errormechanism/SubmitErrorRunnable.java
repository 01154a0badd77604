/*
 * Runnable that asks the user for a comment on an error, stores it on the ErrorMessage, and
 * reports the formatted message through MessageDispatcher. If the dialog is cancelled it stops
 * quietly. If no formatted message can be built, it shows a notice and runs again.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.communication.MessageDispatcher;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

class SubmitErrorRunnable implements Runnable {
	final ErrorMechanism owner;
	final String title;
	final ErrorMessage errorMessage;
	/**
	 * Kept across repeated runs, so the dialog shown again is prefilled with the comment entered
	 * last time.
	 */
	private String userComment;

	private static final String[] strings = {
		decode(""), decode(""), decode(""), decode("")
	};

	/** Reverses the XOR encoding applied to the string constants. */
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys picked by its position modulo 5, so
		// positions 0 and 5 share a key; the result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 69;
				break;
			case 1:
				key = 34;
				break;
			case 2:
				key = 43;
				break;
			case 3:
				key = 63;
				break;
			default:
				key = 73;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	SubmitErrorRunnable(ErrorMechanism _owner, String message, ErrorMessage _errorMessage) {
		this.owner = _owner;
		this.title = message;
		this.errorMessage = _errorMessage;
		this.userComment = null;
	}
	
	public void run() {
		SelectionDialog dialog = new ErrorMessageDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, userComment);
		dialog.open();
		// Cancel or close leaves the comment and the error message untouched.
		if (dialog.getReturnCode() != Window.OK) {
			return;
		}
				
		// With no result the previous comment, possibly null, is kept and still written to the
		// error message.
		if (dialog.getResult() != null) {
			this.userComment = (String) dialog.getResult()[0];
		}
		this.errorMessage.setUserComment(userComment);
		
		// A non-null result ends the cycle, and the message text is substituted into both the
		// title and body patterns.
		final String formattedMessage = ErrorMechanism.formatMessage(owner, errorMessage);
		if (formattedMessage != null) {
			MessageDispatcher.instance.showSimpleMessage(EclipseImageProvider.instance.getFormattedMessage(strings[1], new Object[] { formattedMessage }), 
					EclipseImageProvider.instance.getFormattedMessage(strings[3], new Object[] { formattedMessage }), 
					null);
			return;
		} else {
			// Only this branch falls through to the repeated run below; the other returns.
			MessageDispatcher.instance.showSimpleMessage(EclipseImageProvider.instance.getMessage(strings[2]), 
					EclipseImageProvider.instance.getMessage(strings[0]), 
					null);
		}
		// no message could be generated: show the dialog again
		this.run();
	}
}
