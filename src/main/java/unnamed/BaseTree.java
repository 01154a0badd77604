package unnamed;

/**
 * Base of the document-model wrappers: each wraps one tree node.
 */
public abstract class BaseTree implements ExpressionNode, TreeElementNode, TreeElementNode2 {
	/** Flags read by the code-sync engine; false unless set. */
	public static boolean active, flag, enabled;

	protected final TreeNode2 node;
	/**
	 * Always the same node as node; both are final and set together.
	 */
	protected final TreeNode2 tree;

	public BaseTree(TreeNode2 node) {
		this.node = node;
		this.tree = node;
	}

	/** The tree node of a wrapper. */
	public static TreeNode2 unwrap(Object element) {
		// A non-null argument must be a BaseTree, else the cast throws ClassCastException; null
		// maps to null.
		return element == null ? null : ((BaseTree) element).node;
	}

	protected static TreeNode2 toTree(Object element) {
		return unwrap(element);
	}

	protected static TreeNode2 treeOf(Object element) {
		return unwrap(element);
	}

	protected static TreeNode2 nodeOf(Object element) {
		return unwrap(element);
	}

	protected static TreeNode2 toTreeNode(Object element) {
		return unwrap(element);
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is node identity, so two wrappers of the same node are equal; hashCode agrees
		// by using the identity hash.
		return obj instanceof BaseTree && ((BaseTree) obj).node == node;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(node);
	}

	@Override
	public String toString() {
		return node.toSource();
	}
}
