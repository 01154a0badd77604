/*
 * Wraps a string-literal node. It unquotes the token text on read, and quotes and escapes the new
 * value on write.
 */
package unnamed;

/**
 * A string literal.
 */
public class StringNode extends ParserFlags implements StringValuedNode {
	public StringNode(TreeNode2 node) {
		super(node);
	}

	public String getValue() {
		return TreeFactory.stringValue(node);
	}

	public void setValue(String value) {
		TreeFactory.setNodeText(node, TreeFactory.stringLiteral(value));
	}
}
