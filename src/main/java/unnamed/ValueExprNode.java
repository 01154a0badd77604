package unnamed;

/**
 * A default xml namespace directive.
 */
public class ValueExprNode extends ParserFlags implements ValueExpr {
	/**
	 * Only wraps the node; all behaviour comes from ParserFlags.
	 */
	public ValueExprNode(TreeNode2 node) {
		super(node);
	}
}
