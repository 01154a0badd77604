/*
 * Wraps a for-statement node with four children in fixed order: initialiser, condition, update and
 * body. Each of the first three is a holder with at most one child. Statements built through the
 * base class go to the body at index 3. Getters return null for an empty holder, and setters swap
 * the holder's single child.
 */
package unnamed;

/**
 * A for statement: its initialiser, condition, update and body.
 */
public class TernaryNode extends DelegatingExpressionBuilder implements ParameterizedNode {
	public TernaryNode(TreeNode2 node) {
		super(node);
	}

	@Override
	protected ExpressionFactory2 getDelegate() {
		return new ExpressionBuilder((TreeNode2) node.getChild(3));
	}

	private TreeNode2 part(int index) {
		return (TreeNode2) node.getChild(index);
	}

	private String textOf(int index) {
		TreeNode2 part = part(index);
		return part.getChildCount() == 0 ? null : TreeFactory.textOf(part.firstChild());
	}

	private TreeElement2 nodeOf(int index) {
		TreeNode2 part = part(index);
		return part.getChildCount() == 0 ? null : TreeWrapperFactory.wrap(part.firstChild());
	}

	/**
	 * Deletes any existing child before appending, so a holder never has two. A null value leaves
	 * it empty.
	 */
	private void setPart(int index, TreeNode2 value) {
		TreeNode2 part = part(index);
		if (part.getChildCount() > 0)
			part.deleteChild(0);
		if (value != null)
			part.appendChild(value);
	}

	public String getTitle() {
		return textOf(0);
	}

	public TreeElementNode getParameters() {
		return part(0).getChildCount() == 0 ? null : NodeFactory.createNode(part(0).firstChild());
	}

	public String getDescription() {
		return textOf(1);
	}

	public TreeElement2 getDefaultNode() {
		return nodeOf(1);
	}

	public String getSummary() {
		return textOf(2);
	}

	public TreeElement2 getExtraNode() {
		return nodeOf(2);
	}

	public void setTitle(String text) {
		// The initialiser is parsed as a statement with a semicolon added, and only the parsed
		// node's first child is kept.
		setPart(0, text == null ? null : TreeParsers.parseUntilEnd(text + ";").firstChild());
	}

	public void setDescription(String text) {
		setPart(1, text == null ? null : Checks.expression(text));
	}

	public void setDefaultNode(TreeElement2 value) {
		setPart(1, unwrap(value));
	}

	public void setSummary(String text) {
		setPart(2, text == null ? null : Checks.expression(text));
	}

	public void setExtraNode(TreeElement2 value) {
		setPart(2, unwrap(value));
	}
}
