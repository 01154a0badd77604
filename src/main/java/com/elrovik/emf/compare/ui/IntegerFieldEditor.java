/*
 * A JFace field editor for one integer preference, laid out as a label, a text box and an icon
 * label in three grid columns. The constructor calls init and then createControl, and the base
 * class's createControl calls doFillIntoGrid to build the widgets. doLoad and doLoadDefault copy a
 * stored integer into the text box, and doStore parses the text back into the store. refreshValue
 * revalidates the text, fires a state change when validity flips, and fires a value change when
 * the parsed number differs from the cached one.
 */
package com.elrovik.emf.compare.ui;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.Bundle;

final class IntegerFieldEditor extends FieldEditor {

	/**
	 * Result of the latest refreshValidState; isValid returns it.
	 */
	protected boolean valid;
	/**
	 * Last accepted integer, set by doLoad and by refreshValue. refreshValue compares new text
	 * against it to decide whether to fire a value change.
	 */
	protected Integer value;
	protected Text textField;
	protected Label label;
	final ComparePreferencePage owner;

	public IntegerFieldEditor(final ComparePreferencePage owner, final String preferenceName,
			final String labelText, final Composite parent) {
		super();
		this.owner = owner;
		init(preferenceName, labelText);
		createControl(parent);
	}

	public int getNumberOfControls() {
		// Matches the three widgets doFillIntoGrid creates: label, text box and icon label.
		return 3;
	}

	public boolean isValid() {
		return this.valid;
	}

	protected void adjustForNumColumns(int numColumns) {
		// Only the icon label's layout data is changed, so every widget keeps a span of one column
		// whatever numColumns is.
		final GridData gridData = (GridData) this.label.getLayoutData();
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
	}

	protected void doFillIntoGrid(final Composite parent, final int numColumns) {
		final Label controlLabel = this.getLabelControl(parent);
		final GC gc = new GC(controlLabel);
		// The measured extent scales both widths: the label's minimum width is its character count
		// times extent.x, and the text box is hinted at five such units.
		final Point extent = gc.textExtent("");
		// The GC holds a native resource, so it is disposed as soon as the measurement is taken.
		gc.dispose();
		GridData gridData = new GridData();
		gridData.minimumWidth = controlLabel.getText().length()
				* extent.x;
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		controlLabel.setLayoutData(gridData);
		final Text text = this.createTextField(parent);
		gridData = new GridData();
		gridData.widthHint = 5 * extent.x;
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		text.setLayoutData(gridData);
		// The icon label is kept in a field so adjustForNumColumns can reach its layout data
		// later.
		this.label = new Label(parent, 0);
		// loadIcon returns null if the icon cannot be read and assertions are disabled.
		this.label.setImage(this.loadIcon());
		this.label.setToolTipText(Messages.getString(messageKeys[4]));
		gridData = new GridData();
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		this.label.setLayoutData(gridData);
	}

	protected void doLoad() {
		final Text textField;
		try {
			textField = this.textField;
			if (textField == null) {
				return;
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		try {
			// The stored int is cached as value so refreshValue can later tell whether the text
			// changed.
			this.value = this.getPreferenceStore().getInt(this.getPreferenceName());
		} catch (NumberFormatException e) {
			throw e;
		}
		this.textField.setText(Integer.toString(this.value));
	}

	protected void doLoadDefault() {
		try {
			if (this.textField != null) {
				final int defaultInt = this.getPreferenceStore().getDefaultInt(
						this.getPreferenceName());
				// The default goes only into the text box; refreshValue then validates it, fires
				// any events and updates value.
				this.textField.setText(Integer.toString(defaultInt));
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		this.refreshValue();
	}

	protected void doStore() {
		try {
			if (this.textField == null) {
				return;
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		// Text that is not an integer makes Integer.valueOf throw NumberFormatException, which is
		// not caught here.
		final int value = Integer.valueOf(this.textField.getText());
		this.getPreferenceStore().setValue(this.getPreferenceName(), value);
	}

	protected void refreshValidState() {
		// The earlier error is cleared first, so text that is now valid leaves no stale message.
		this.clearErrorMessage();
		try {
			// For example, "42" sets valid to true, while "4x" or an empty box sets it to false
			// and shows the error message.
			Integer.parseInt(this.textField.getText());
			this.valid = true;
		} catch (NumberFormatException ex) {
			this.valid = false;
			this.showErrorMessage(Messages.getString(messageKeys[5]));
		}
	}

	protected void refreshValue() {
		// The old validity is captured before revalidating so that a flip can be detected and
		// reported with both values.
		final boolean valid = this.valid;
		try {
			this.refreshValidState();
			if (valid != this.valid) {
				this.fireStateChanged(messageKeys[3], valid, this.valid);
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		try {
			// Invalid text stops here, leaving value unchanged and firing no value change.
			if (!this.valid) {
				return;
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		final int parseInt;
		try {
			parseInt = Integer.parseInt(this.textField.getText());
		} catch (NumberFormatException e) {
			throw e;
		}

		try {
			// Example: with value 10, text "10" fires nothing, and text "12" fires a change from
			// 10 to 12 and then sets value to 12.
			if (parseInt == this.value) {
				return;
			}
			this.fireValueChanged(messageKeys[2], this.value, parseInt);
		} catch (NumberFormatException e) {
			throw e;
		}
		// value is updated only after the event, so listeners receive both the old and the new
		// number.
		this.value = Integer.parseInt(this.textField.getText());
	}

	private Text createTextField(final Composite composite) {
		try {
			// An existing text box is returned, so repeated calls never create a second widget.
			if (this.textField != null)
				return this.textField;
		} catch (NumberFormatException e) {
			throw e;
		}

		this.textField = new Text(composite, 2052);
		this.textField.setFont(composite.getFont());
		// Both listeners get this editor, tying key input and disposal back to it.
		this.textField.addKeyListener(new IntegerFieldKeyListener(this));
		this.textField.addDisposeListener(new IntegerFieldDisposeListener(this));
		return this.textField;
	}

	private Image loadIcon() {
		Image image = null;

		try {
			// The icon is an entry of the bundle named by messageKeys[0], at the path in
			// messageKeys[1]; it is resolved to a file URL before the image is created.
			final Bundle bundle = Platform.getBundle(messageKeys[0]);
			final URL url = bundle.getEntry(messageKeys[1]);
			final URL fileURL = FileLocator.toFileURL(url);

			final ImageDescriptor fromURL = ImageDescriptor
					.createFromURL(fileURL);
			image = fromURL.createImage();
		} catch (IOException e1) {
			// With assertions enabled, a failed read raises AssertionError; otherwise the method
			// returns null.
			if (!IntegerFieldEditor.assertionsDisabled) {
				throw new AssertionError();
			}
		}
		return image;
	}

	/**
	 * Taken from ComparePreferencePage's desired assertion status, not from this class's.
	 */
	static final boolean assertionsDisabled;

	/**
	 * Six strings built at class load: [0] is a bundle name, [1] an entry path, [2] and [3] are
	 * the property names for value and state events, and [4] and [5] are the message keys for the
	 * tooltip and the error text.
	 */
	private static final String[] messageKeys;
	static {
		String[] keys = new String[6];
		char[] chars = "".toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; ++i) {
			// Each char is XORed with keyAt of its index. The key repeats every five positions, so
			// for example index 7 uses the key for 7 % 5 = 2, which is 45.
			chars[i] = (char) (chars[i] ^ keyAt(i));
		}
		keys[0] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int j = 0; j < length; ++j) {
			chars[j] = (char) (chars[j] ^ keyAt(j));
		}
		keys[1] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int k = 0; k < length; ++k) {
			chars[k] = (char) (chars[k] ^ keyAt(k));
		}
		keys[2] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int l = 0; l < length; ++l) {
			chars[l] = (char) (chars[l] ^ keyAt(l));
		}
		keys[3] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int n = 0; n < length; ++n) {
			chars[n] = (char) (chars[n] ^ keyAt(n));
		}
		keys[4] = new String(chars).intern();
		chars = "".toCharArray();
		length = chars.length;
		for (int n2 = 0; n2 < length; ++n2) {
			chars[n2] = (char) (chars[n2] ^ keyAt(n2));
		}
		keys[5] = new String(chars).intern();
		messageKeys = keys;
		assertionsDisabled = !ComparePreferencePage.class.desiredAssertionStatus();
	}

	/** XOR key used to decode the string constants of this class. */
	private static int keyAt(final int index) {
		switch (index % 5) {
		case 0:
			return 5;
		case 1:
			return 41;
		case 2:
			return 45;
		case 3:
			return 62;
		default:
			return 115;
		}
	}
}
