/*
 * Subclass of CommandCounter whose shared default is built once from a decoded label; instance and
 * INSTANCE are the same object.
 */
package com.elrovik.flower.modelprocessing;

/**
 * Key with a shared default instance.
 */
public class LabelKey extends CommandCounter
{
	private static final String key = decode("");

	/**
	 * Static fields initialize in textual order, so this must stay below key; placed above it, the
	 * constructor would receive null.
	 */
	public static final LabelKey instance = new LabelKey(key);

	public static final LabelKey INSTANCE = instance;

	public LabelKey(String label)
	{
		super(label);
	}

	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 70;
				break;
			case 1:
				mask = 29;
				break;
			case 2:
				mask = 51;
				break;
			case 3:
				mask = 64;
				break;
			default:
				mask = 121;
				break;
			}
			// XOR with the position's mask, e.g. index 7 uses the index-2 mask (7 % 5 = 2);
			// running the same pass again restores the input.
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
