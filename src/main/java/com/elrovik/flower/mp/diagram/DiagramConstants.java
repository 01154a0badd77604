/*
 * Holds four string keys, each made by decode during class initialization, plus a mutable enabled
 * flag that starts false.
 */
package com.elrovik.flower.mp.diagram;

public class DiagramConstants {

	public static final String keyC = decode("");
	public static boolean enabled = false;
	public static final String keyD = decode("");
	public static final String keyE = decode("");
	public static final String keyB = decode("");
	
	/**
	 * Reverses the XOR encoding applied to the string constants.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		// Key is chosen by index modulo five, so index 6 uses the case 1 key.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 50;
				break;
			case 1:
				key = 90;
				break;
			case 2:
				key = 73;
				break;
			case 3:
				key = 5;
				break;
			default:
				key = 49;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
