package com.elrovik.flower.mp.eclipse;

/**
 * Static access to the messages of the plug-in, held by {@link EclipseImageProvider}.
 */
public class Messages {

	/**
	 * Both read from the single EclipseImageProvider instance.
	 */
	public static String getString(String key) {
		return EclipseImageProvider.instance.getString(key);
	}

	public static String format(String key, Object[] arguments) {
		return EclipseImageProvider.instance.format(key, arguments);
	}
}
