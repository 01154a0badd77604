/*
 * Wraps a null-literal node and adds nothing to its base.
 */
package unnamed;

/**
 * The null literal.
 */
public class NullNode extends ParserFlags implements NullLiteral {
	public NullNode(TreeNode2 node) {
		super(node);
	}
}
