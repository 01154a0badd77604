/*
 * Wraps a postfix increment or decrement: TokenRegistry maps its operator kind to and from the
 * node's token type, and its operand is the node's first child.
 */
package unnamed;

/**
 * A postfix increment or decrement.
 */
public class ConvertibleWrapper extends ParserFlags implements ConvertibleNode {
	public ConvertibleWrapper(TreeNode2 node) {
		super(node);
	}

	public TokenKind getTypedValue() {
		return TokenRegistry.forCode(node.getType());
	}

	public void setTypedValue(TokenKind kind) {
		TokenRegistry.applyTo(kind, node.getToken());
	}

	public TreeElement2 getTreeRef() {
		return TreeWrapperFactory.wrap(node.firstChild());
	}

	public void setTreeRef(TreeElement2 operand) {
		node.setChildNode(0, unwrap(operand));
	}
}
