package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.core.resources.IFile;

public class FileSyncException extends CodeSyncException {
	private static final long serialVersionUID = -4796168133398499249L;

	/**
	 * The path of the file which blocked the synchronization operation.
	 */
	private String path;

	private static final String messageFormat = decode("");

	/**
	 * @param file the file which blocked the synchronization operation.
	 * @param message the message of the exception that is propagated
	 */
	public FileSyncException(IFile file, String message) {
		super(CodeSyncLiteralType.INSTANCE.format(messageFormat,
				new String[] { file.getFullPath().toString(), message }));
		path = CodeSyncUtil2.getPath(file);
	}

	/**
	 * @param file the file which blocked the synchronization operation.
	 * @param e the exception whose message is used
	 */
	public FileSyncException(IFile file, Exception e) {
		this(file, e.getMessage());
	}
	
	/**
	 * @return the path of the file that blocked the synchronization operation
	 */
	public String getFilePath() {
		return path;
	}
	
	// Decodes an obfuscated string literal.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 21;
				break;
			case 1:
				key = 102;
				break;
			case 2:
				key = 86;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 73;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
