package com.elrovik.emf.compare;

/**
 * A failure of the compare's preference and viewer parts.
 */
public class CompareException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare or catch it.
	 */
	public CompareException(String message) {
		super(message);
	}
}
