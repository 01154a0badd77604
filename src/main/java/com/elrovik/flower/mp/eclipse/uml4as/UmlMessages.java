/*
 * Holds one shared message and image provider for this package, built from a prefix string decoded
 * by XOR, and adds a one-argument formatting helper.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

public class UmlMessages extends EclipseImageProvider {

	public static final UmlMessages INSTANCE = new UmlMessages(decode("")); 

	/**
	 * This is another name for INSTANCE, so both refer to the same object.
	 */
	public static final UmlMessages LicenseStrings = INSTANCE;

	/**
	 * @return the text of the key with the argument put in
	 */
	public static String format(String key, String argument) {
		// The single argument is wrapped in a one-element array to fit getString's argument list.
		return INSTANCE.getString(key, new Object[] { argument });
	}

	protected UmlMessages(String iconPrefix) {
		super(iconPrefix);
	}

	/**
	 * Decodes the encoded constructor argument.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			// The key cycles through five values by index modulo 5.
			switch (index % 5) {
			case 0:
				key = 126;
				break;
			case 1:
				key = 121;
				break;
			case 2:
				key = 40;
				break;
			case 3:
				key = 12;
				break;
			default:
				key = 69;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
