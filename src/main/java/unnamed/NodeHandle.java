package unnamed;

/**
 * A metadata tag of a definition's metadata list.
 */
public class NodeHandle extends ContextNode {
	/**
	 * Wraps a metadata tag's node and adds nothing beyond ContextNode.
	 */
	public NodeHandle(TreeNode2 node) {
		super(node);
	}
}
