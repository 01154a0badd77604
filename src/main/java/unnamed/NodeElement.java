package unnamed;

/**
 * Base of the wrappers of a type's members.
 */
public abstract class NodeElement extends BaseTree {
	/**
	 * The wrapper reads and changes the given tree node of a member.
	 */
	public NodeElement(TreeNode2 node) {
		super(node);
	}
}
