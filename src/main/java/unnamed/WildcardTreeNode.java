package unnamed;

/**
 * The default clause of a switch statement.
 */
public class WildcardTreeNode extends ParserFlags implements WildcardNode, ExprNode {
	/**
	 * Only wraps the node; all behaviour comes from ParserFlags.
	 */
	public WildcardTreeNode(TreeNode2 node) {
		super(node);
	}
}
