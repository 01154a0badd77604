/*
 * Checked exception for code sync failures; besides the usual message and cause, it can carry an
 * integer error code.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public class CodeSyncException extends Exception {	
	private static final long serialVersionUID = 3099190006642931442L;

	/**
	 * This stays 0 for every constructor except the message-and-code one, so 0 also means that no
	 * code was given.
	 */
	private int errorCode = 0;

	public static boolean debugMode = false;

	public static boolean enabled;

	public CodeSyncException() {
		super();
	}

	public CodeSyncException(String message, Throwable cause) {
		super(message, cause);
	}

	public CodeSyncException(String message) {
		super(message);
	}

	public CodeSyncException(Throwable cause) {
		super(cause);
	}

	public CodeSyncException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}
		
	public int getErrorCode() {
		return errorCode;
	}
}
