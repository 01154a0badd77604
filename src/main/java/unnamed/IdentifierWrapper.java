package unnamed;

/**
 * A regular expression literal.
 */
public class IdentifierWrapper extends ParserFlags implements Identifier {
	/**
	 * Wraps the node; shared behaviour comes from ParserFlags.
	 */
	public IdentifierWrapper(TreeNode2 node) {
		super(node);
	}
}
