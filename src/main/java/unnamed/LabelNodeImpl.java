/*
 * Wraps a do-while node. Its first child is the body, which gets the delegated statement building,
 * and its second child holds the condition expression as its own first child.
 */
package unnamed;

/**
 * A do-while statement: its body and its condition.
 */
public class LabelNodeImpl extends DelegatingExpressionBuilder implements LabeledNode {
	public LabelNodeImpl(TreeNode2 node) {
		super(node);
	}

	@Override
	protected ExpressionFactory2 getDelegate() {
		return new ExpressionBuilder(node.firstChild());
	}

	private TreeNode2 condition() {
		return node.secondChild();
	}

	public String getLabelText() {
		return TreeFactory.textOf(condition().firstChild());
	}

	public TreeElement2 getNode() {
		return TreeWrapperFactory.wrap(condition().firstChild());
	}

	public void setLabelText(String text) {
		// The text is parsed into an expression node, which replaces the condition's first child.
		condition().setChildNode(0, Checks.expression(text));
	}

	public void setNode(TreeElement2 value) {
		condition().setChildNode(0, unwrap(value));
	}
}
