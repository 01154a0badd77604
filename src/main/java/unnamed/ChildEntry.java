package unnamed;

/**
 * A block of statements directly in a package.
 */
public class ChildEntry extends ExpressionBuilder {
	/**
	 * Wraps the block node; statement building comes from ExpressionBuilder.
	 */
	public ChildEntry(TreeNode2 block) {
		super(block);
	}
}
