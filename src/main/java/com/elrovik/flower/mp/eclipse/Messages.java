package com.elrovik.flower.mp.eclipse;

/**
 * Static access to the messages of the plug-in, held by {@link EclipseImageProvider}.
 */
public class Messages {

	public static String getString(String key) {
		return EclipseImageProvider.instance.getString(key);
	}
}
