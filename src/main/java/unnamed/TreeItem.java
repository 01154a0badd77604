package unnamed;

/**
 * A member wrapper whose tree node can be moved.
 */
public interface TreeItem {
	/**
	 * The wrapped node, which holds the member's source range.
	 */
	TreeNode2 getTreeNode();
}
