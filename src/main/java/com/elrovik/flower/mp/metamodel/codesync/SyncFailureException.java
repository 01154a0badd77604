package com.elrovik.flower.mp.metamodel.codesync;

/**
 * 
 * Thrown when a sync operation cannot be performed.
 *
 */
public class SyncFailureException extends CodeSyncException {
	private static final long serialVersionUID = 8462352733947992199L;

	private static final String messageFormat = decode("");

	/**
	 * 
	 * @param message The detailed message for the cause of the sync failure.
	 */
	public SyncFailureException(String displayName, String fileName, String message) {
		super(CodeSyncLiteralType.INSTANCE.format(messageFormat,
			new String[]{displayName, fileName, message}));
	}
	
	// Decodes an obfuscated string literal.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 97;
				break;
			case 1:
				key = 46;
				break;
			case 2:
				key = 13;
				break;
			case 3:
				key = 4;
				break;
			default:
				key = 86;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
