/*
 * Enum-like type with exactly four shared instances, each wrapping one string. The static
 * initializer builds that string table before the instances exist. fromValue maps a string back to
 * an instance and returns FALLBACK whenever no earlier constant matches.
 */
package com.elrovik.flower.mp.eclipse;

public class EditorKind {

	/**
	 * The constructor is private, so the four constants below are the only instances. Callers can
	 * compare them with == as well as with equals.
	 */
	private EditorKind(String s) {
		value = s;
	}

	private String value;
	
	public String getValue() {
		return value;
	}
	
	public static final EditorKind PRIMARY;
	public static final EditorKind SECONDARY;
	public static final EditorKind TERTIARY;
	public static final EditorKind FALLBACK;
	
	public static EditorKind fromValue(String s) {
		// Each check is written as constant.equals(s), so a null argument falls through to
		// FALLBACK instead of throwing. If two constants held equal strings, the first one checked
		// would win, in the order PRIMARY, SECONDARY, TERTIARY.
		if (PRIMARY.value.equals(s)) return PRIMARY;
		if (SECONDARY.value.equals(s)) return SECONDARY;
		if (TERTIARY.value.equals(s)) return TERTIARY;
		return FALLBACK;
	}
	
	private static final String[] strings;
	static {
		{
			// Each of the four entries is built the same way. Every char is XORed with a key
			// chosen by its position modulo 5, so position 7 uses the case 2 key and position 10
			// uses the case 0 key. The result is then interned.
			String[] strings0 = new String[4];
			char[] chars = "".toCharArray();
			for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
				int j = i % 5;
				int k = 0;
				switch (j) {
				case 0:
					k = 123;
					break;
				case 1:
					k = 123;
					break;
				case 2:
					k = 98;
					break;
				case 3:
					k = 68;
					break;
				default:
					k = 25;
				}
				chars[i] = (char) (chars[i] ^ k);
			}
			strings0[0] = new String(chars).intern();
			chars = "".toCharArray();
			for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
				int j = i % 5;
				int k = 0;
				switch (j) {
				case 0:
					k = 123;
					break;
				case 1:
					k = 123;
					break;
				case 2:
					k = 98;
					break;
				case 3:
					k = 68;
					break;
				default:
					k = 25;
				}
				chars[i] = (char) (chars[i] ^ k);
			}
			strings0[1] = new String(chars).intern();
			chars = "".toCharArray();
			for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
				int j = i % 5;
				int k = 0;
				switch (j) {
				case 0:
					k = 123;
					break;
				case 1:
					k = 123;
					break;
				case 2:
					k = 98;
					break;
				case 3:
					k = 68;
					break;
				default:
					k = 25;
				}
				chars[i] = (char) (chars[i] ^ k);
			}
			strings0[2] = new String(chars).intern();
			chars = "".toCharArray();
			for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
				int j = i % 5;
				int k = 0;
				switch (j) {
				case 0:
					k = 123;
					break;
				case 1:
					k = 123;
					break;
				case 2:
					k = 98;
					break;
				case 3:
					k = 68;
					break;
				default:
					k = 25;
				}
				chars[i] = (char) (chars[i] ^ k);
			}
			strings0[3] = new String(chars).intern();
			strings = strings0;
		}
		// The table is assigned in reverse for the first three constants: PRIMARY takes index 2
		// and TERTIARY takes index 0. FALLBACK keeps index 3.
		PRIMARY = new EditorKind(strings[2]);
		SECONDARY = new EditorKind(strings[1]);
		TERTIARY = new EditorKind(strings[0]);
		FALLBACK = new EditorKind(strings[3]);
	}
	
}
