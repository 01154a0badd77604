/*
 * Preference-change listener that asks its owning preference page to refresh, but only when the
 * changed property equals one of four names built at class load. Events for any other property are
 * ignored.
 */
package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.CompareException;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

class PropertyChangeRefresher implements IPropertyChangeListener {

	final ComparePreferencePage owner;
	PropertyChangeRefresher(final ComparePreferencePage owner) {
		super();
		this.owner = owner;
	}

	public void propertyChange(PropertyChangeEvent event) {
		boolean equals;
		try {
			// Each comparison runs only if the previous ones failed, so the first match skips the
			// rest.
			equals = event.getProperty().equals(propertyNames[0]);
			if (!equals) {
				equals = event.getProperty().equals(propertyNames[1]);
			}
			if (!equals) {
				equals = event.getProperty().equals(propertyNames[2]);
			}
			if (!equals) {
				equals = event.getProperty().equals(propertyNames[3]);
			}
		} catch (CompareException e) {
			throw e;
		}

		if (equals) {
			try {
				// refresh runs once per matching event, whichever of the four names matched.
				this.owner.refresh();
			} catch (CompareException e) {
				throw e;
			}
		}
	}

	/**
	 * The four property names that trigger a refresh, built by XOR in the static block below.
	 */
	private static final String[] propertyNames;
	static {
		final String[] names = new String[4];
		char[] chars = "".toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; ++i) {
			// Same scheme as the other classes, with this class's own five-key cycle; for example,
			// index 6 maps to position 1, which gives 121.
			chars[i] = (char) (chars[i] ^ keyAt(i));
		}
		names[0] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int j = 0; j < length; ++j) {
			chars[j] = (char) (chars[j] ^ keyAt(j));
		}
		names[1] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int k = 0; k < length; ++k) {
			chars[k] = (char) (chars[k] ^ keyAt(k));
		}
		names[2] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int l = 0; l < length; ++l) {
			chars[l] = (char) (chars[l] ^ keyAt(l));
		}
		names[3] = new String(chars).intern();
		propertyNames = names;
	}

	/** XOR key used to decode the string constants of this class. */
	private static int keyAt(final int index) {
		switch (index % 5) {
		case 0:
			return 125;
		case 1:
			return 121;
		case 2:
			return 127;
		case 3:
			return 24;
		default:
			return 82;
		}
	}
}
