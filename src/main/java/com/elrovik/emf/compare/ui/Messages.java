/*
 * Looks up localized strings in a resource bundle loaded once when the class initializes.
 * getString marks a missing key instead of throwing, and format fills MessageFormat placeholders
 * in the looked-up pattern.
 */
package com.elrovik.emf.compare.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages {
	private Messages() {
		super();
	}

	public static String getString(final String s) {
		try {
			return Messages.bundle.getString(s);
		} catch (MissingResourceException e) {
			// A missing key such as abc returns "!abc!", so the gap shows up in the UI instead of
			// failing.
			return '!' + s + '!';
		}
	}

	private static final String bundleName;
	private static final ResourceBundle bundle;

	public static String format(final String s, final Object... args) {
		try {
			// A null args array returns the raw string without passing it through MessageFormat.
			if (args == null) {
				try {
					return getString(s);
				} catch (MissingResourceException e) {
					throw e;
				}
			}
		} catch (MissingResourceException e) {
			throw e;
		}
		return MessageFormat.format(getString(s), args);
	}

	static {
		final char[] chars = "".toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; ++i) {
			chars[i] = (char) (chars[i] ^ keyAt(i));
		}
		bundleName = new String(chars).intern();
		// If the bundle cannot be found, getBundle throws MissingResourceException and class
		// initialization fails.
		bundle = ResourceBundle.getBundle(Messages.bundleName);
	}

	/** XOR key used to decode the string constants of this class. */
	private static int keyAt(final int index) {
		switch (index % 5) {
		case 0:
			return 81;
		case 1:
			return 43;
		case 2:
			return 45;
		case 3:
			return 63;
		default:
			return 31;
		}
	}
}
