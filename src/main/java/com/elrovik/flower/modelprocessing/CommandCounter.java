package com.elrovik.flower.modelprocessing;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

/**
 * Texts of a resource bundle (a missing key or bundle gives the key itself),
 * message boxes and a few counters shared by the commands.
 */
public class CommandCounter extends FlowerResources {

	/**
	 * Flag read by the commands; 0 by default.
	 */
	public static int count;

	/**
	 * Holds the value last passed to setDialogResult; it is one static slot shared by every
	 * question.
	 */
	private static int dialogResult;

	private static final Map<String, Integer> counters = new HashMap<String, Integer>();

	/**
	 * The instance made most recently; getResourceString reads its bundle.
	 */
	private static CommandCounter last;

	protected final String bundleName;

	private ResourceBundle bundle;

	public CommandCounter(String bundleName) {
		this.bundleName = bundleName;
		// A later instance replaces this one for getResourceString.
		last = this;
	}

	protected ResourceBundle getBundle() {
		if (bundle == null) {
			// Loaded on first use with the class loader of the runtime class, so a subclass finds
			// bundles beside itself. A failed load leaves the field null, and the next call tries
			// again.
			bundle = ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), getClass().getClassLoader());
		}
		return bundle;
	}

	public String getString(String key) {
		try {
			return getBundle().getString(key);
		} catch (MissingResourceException e) {
			return key;
		} catch (RuntimeException e) {
			return key;
		}
	}

	public String getString(String key, Object[] arguments) {
		// A missing key becomes the pattern itself. For example, "Deleted {0} of {1}" with {3, 5}
		// gives "Deleted 3 of 5"; single quotes in the pattern escape text.
		return MessageFormat.format(getString(key), arguments);
	}

	/**
	 * The methods from here to localize are other names for the two getString methods and give the
	 * same results.
	 */
	public String getFormattedString(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String format(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String formatMessage(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String formatString(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String getFormattedMessage(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String translateFormat(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String getMessage(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String getMessage(String key, Object argument) {
		// Wraps one argument as {0}; an Object[] passed with its own static type picks the array
		// overload instead.
		return getString(key, new Object[] { argument });
	}

	public String getLabel(String key, Object[] arguments) {
		return getString(key, arguments);
	}

	public String getMessage(String key) {
		return getString(key);
	}

	public String getLabel(String key) {
		return getString(key);
	}

	public String getText(String key) {
		return getString(key);
	}

	public String get(String key) {
		return getString(key);
	}

	public String translate(String key) {
		return getString(key);
	}

	public String localize(String key) {
		return getString(key);
	}

	/**
	 * @return the text of the key in the bundle of the last made instance
	 * @throws MissingResourceException when there is none
	 */
	public static String getResourceString(String key) {
		if (last == null) {
			throw new MissingResourceException(key, CommandCounter.class.getName(), key);
		}
		// Unlike getString, this has no fallback: a missing key throws MissingResourceException.
		return last.getBundle().getString(key);
	}

	/**
	 * Shows a message box of the given SWT style in the UI thread.
	 */
	public static void displayMessage(String title, String message, int style) {
		// syncExec runs the task in the UI thread and returns only after it has run.
		PlatformUI.getWorkbench().getDisplay().syncExec(new MessageBoxTask(style, title, message));
	}

	public static void report(String title, String message) {
		displayMessage(title, message, SWT.ICON_INFORMATION | SWT.OK);
	}

	/**
	 * Asks a yes/no question.
	 * @return the button pressed (SWT.YES or SWT.NO)
	 */
	public static int getMessageType(String title, String message) {
		displayMessage(title, message, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		// Returns whatever setDialogResult last stored, so an answer from a former question is
		// seen if nothing stores a new one.
		return dialogResult;
	}

	static void setDialogResult(int result) {
		dialogResult = result;
	}

	/**
	 * Counts one more under the key.
	 * @return the new count
	 */
	public static int increment(String label, String key) {
		Integer value = counters.get(key);
		// The first call for a key gives 1, the next 2; counts are never reset here.
		int result = value == null ? 1 : value.intValue() + 1;
		counters.put(key, Integer.valueOf(result));
		return result;
	}
}
