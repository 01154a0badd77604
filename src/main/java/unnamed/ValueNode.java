/*
 * Reads and writes the node's raw text as a string. getValue calls toString on it, so a null raw
 * text throws NullPointerException.
 */
package unnamed;

public class ValueNode extends BaseText implements ValueAccessor {
	public ValueNode(TreeNode2 node) {
		super(node);
	}

	public String getValue() {
		return getRawText().toString();
	}
	
	public void setValue(String value) {
		setRawText(value);
	}
}
