/*
 * Wraps an expression-statement node whose first child is the expression. setName replaces that
 * child with a newly parsed expression.
 */
package unnamed;

/**
 * An expression statement.
 */
public class ReferenceImpl extends ParserFlags implements Reference {
	public ReferenceImpl(TreeNode2 node) {
		super(node);
	}

	public TreeElement2 getTarget() {
		return TreeWrapperFactory.wrap(node.firstChild());
	}

	public String getName() {
		return TreeFactory.textOf(node.firstChild());
	}

	public void setName(String name) {
		node.setChildNode(0, Checks.expression(name));
	}
}
