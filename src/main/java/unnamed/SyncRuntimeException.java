package unnamed;

/**
 * Thrown when the document model cannot do what it is asked.
 */
public class SyncRuntimeException extends RuntimeException {
	/** Read by the code that quotes strings; 0 unless set. */
	public static int state;

	public SyncRuntimeException(String message) {
		super(message);
	}

	/**
	 * Used for checked exceptions such as IOException from reading a source or writing units.
	 */
	public SyncRuntimeException(Throwable cause) {
		super(cause);
	}

	public SyncRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
