package unnamed;

/**
 * Base of the wrappers of argument lists.
 */
public abstract class NodeWrapperBase extends BaseTree {
	/**
	 * The wrapper reads and changes the given node of an argument list.
	 */
	public NodeWrapperBase(TreeNode2 node) {
		super(node);
	}
}
