package unnamed;

/**
 * A case clause of a switch statement: its value.
 */
public class AtomTreeNode extends ParserFlags implements NamedReference {
	public AtomTreeNode(TreeNode2 node) {
		super(node);
	}

	public TreeElement2 getTarget() {
		// The target and the name are both read from the first child, the case value.
		return TreeWrapperFactory.wrap(node.firstChild());
	}

	public String getName() {
		return TreeFactory.textOf(node.firstChild());
	}

	public void setName(String name) {
		// Parses the name as an expression and replaces the first child with it; source that does
		// not parse throws.
		node.setChildNode(0, Checks.expression(name));
	}
}
