package unnamed;

/**
 * A member access: the object and the member name.
 */
public class BindingWrapper extends ParserFlags implements BindingNode {
	/**
	 * Adds nothing to ParserFlags; the interface marks the node as a member access.
	 */
	public BindingWrapper(TreeNode2 node) {
		super(node);
	}
}
