/*
 * Adapts a tree node to QualifiedNameExpr, with all behaviour inherited from AbstractNamedAdapter.
 */
package unnamed;

public class ExprListNode extends AbstractNamedAdapter implements QualifiedNameExpr {

	public ExprListNode(TreeNode2 id) {
		super(id);
	}
}
