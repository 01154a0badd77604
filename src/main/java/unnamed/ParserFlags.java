package unnamed;

/**
 * Base of the expression wrappers.
 */
public abstract class ParserFlags extends BaseTree {
	/** Read by the walkers; 0 unless set. */
	public static int mode;

	public ParserFlags(TreeNode2 node) {
		super(node);
	}

	/**
	 * Exposes the wrapped node to code that edits the tree directly.
	 */
	public TreeNode2 getNode() {
		return node;
	}

}
