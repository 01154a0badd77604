/*
 * Wraps one tree node as a CastExpr through its ParserFlags base.
 */
package unnamed;

/**
 * A throw statement.
 */
public class CastNode extends ParserFlags implements CastExpr {
	public CastNode(TreeNode2 node) {
		super(node);
	}
}
