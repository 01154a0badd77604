package unnamed;

/**
 * A prefix operation: its operator and its operand.
 */
public class TokenNode extends ParserFlags implements TokenElement {
	public TokenNode(TreeNode2 node) {
		super(node);
	}

	public TokenNode getToken() {
		return this;
	}

	/** Takes the operator of the other operation. */
	public void setToken(TokenNode other) {
		// Only the operator token's type and text change. The operand and its tokens stay.
		node.getTokenNode().setType(other.node.getType());
		node.getTokenNode().setText(other.node.getText());
	}

	public TreeElement2 getChild() {
		return TreeWrapperFactory.wrap(node.firstChild());
	}

	public void setChild(TreeElement2 operand) {
		node.setChildNode(0, unwrap(operand));
	}
}
