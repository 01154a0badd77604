package unnamed;

/**
 * No enclosing tokens: the node's source is its children's.
 */
public class SetTable implements TokenSet {
	/**
	 * By the TokenSet rule, 0 means there is no enclosing token.
	 */
	public int getOpenType() {
		return 0;
	}

	public int getCloseType() {
		return 0;
	}
}
