package unnamed;

/**
 * An opening and a closing token type: braces, brackets or parentheses.
 */
public class RangeSet implements TokenSet {
	/**
	 * These are token types. SetTable reports 0 for both when there are none.
	 */
	private final int open, close;

	public RangeSet(int open, int close) {
		this.open = open;
		this.close = close;
	}

	public int getOpenType() {
		return open;
	}

	public int getCloseType() {
		return close;
	}
}
