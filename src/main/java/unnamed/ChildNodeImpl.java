package unnamed;

/**
 * A local variable declaration.
 */
public class ChildNodeImpl extends ParserFlags implements ChildRef {
	/**
	 * Wraps the declaration node; shared behaviour comes from ParserFlags.
	 */
	public ChildNodeImpl(TreeNode2 node) {
		super(node);
	}
}
