package unnamed;

/**
 * Tells which tokens enclose the source of a node.
 */
public interface Binder {
	TokenSet classify(TreeNode2 node);
}
