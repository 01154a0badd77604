/*
 * Reads and writes the node's raw text as an int. parseInt throws NumberFormatException on text
 * like "1.5", and setIntValue(-7) stores "-7".
 */
package unnamed;

public class IntegerNode extends BaseText implements IntAccessor {
	public IntegerNode(TreeNode2 node) {
		super(node);
	}

	public int getIntValue() {
		return Integer.parseInt(getRawText());
	}

	public void setIntValue(int value) {
		setRawText(String.valueOf(value));
	}
}
