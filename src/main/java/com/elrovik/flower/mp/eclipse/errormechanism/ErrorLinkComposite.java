/*
 * Wrapping composite holding one link whose text joins three table strings, with the middle one
 * passed through translate. HelpLinkMouseListener handles clicks on the link. Building it
 * increments the shared ErrorMessagesDialog.errorCount when EclipseImageProvider.enabled is set.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

public class ErrorLinkComposite extends Composite {

	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	/**
	 * Reverses the XOR masking of the string table entries.
	 */
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// Each char is XORed with a mask chosen by its position mod 5, so position 6 uses the
			// same mask as position 1. Applying the same pass twice returns the input.
			switch (i % 5) {
				case 0:
					mask = 103;
					break;
				case 1:
					mask = 95;
					break;
				case 2:
					mask = 90;
					break;
				case 3:
					mask = 37;
					break;
				default:
					mask = 13;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public ErrorLinkComposite(Composite parent) {
		super(parent, SWT.WRAP);
		// The count is read before the widgets are built and written back as that value plus one,
		// so any change to it during construction is replaced.
		int temp = ErrorMessagesDialog.errorCount;
		this.setLayout(new GridLayout());
		this.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		Link link = new Link(this, SWT.WRAP);
		link.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		link.setText(STRINGS[2] + EclipseImageProvider.instance.translate(STRINGS[1]) + STRINGS[0]);
		link.addMouseListener(new HelpLinkMouseListener(this));
		if (EclipseImageProvider.enabled) {
			ErrorMessagesDialog.errorCount= temp + 1;
		}
	}
}
