package unnamed;

/**
 * The tokens that enclose the source of a kind of node: an opening and a closing one, or none.
 */
public interface TokenSet {
	/** The type of the opening token, or 0 when there is none. */
	int getOpenType();

	/** The type of the closing token, or 0 when there is none. */
	int getCloseType();
}
