package unnamed;

/**
 * Thrown when a text given to the parser library does not parse as what was asked for.
 */
public class TreeException extends RuntimeException {
	/**
	 * Unchecked, so callers that parse given text need no throws clause.
	 */
	public TreeException(String message) {
		super(message);
	}

	public TreeException(String message, Throwable cause) {
		super(message, cause);
	}

	public TreeException(Throwable cause) {
		super(cause);
	}
}
