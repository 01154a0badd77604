package unnamed;

/**
 * An index access: the object and the index.
 */
public class LinkedNodeWrapper extends ParserFlags implements IndexExpression {
	/**
	 * Wraps the node; shared behaviour comes from ParserFlags.
	 */
	public LinkedNodeWrapper(TreeNode2 node) {
		super(node);
	}
}
