/*
 * Reads and writes the node's raw text as a long. Text that is not a number, or is out of long
 * range, makes parseLong throw NumberFormatException.
 */
package unnamed;

public class LongNode extends BaseText implements LongAccessor {
	public LongNode(TreeNode2 node) {
		super(node);
	}

	public long getLongValue() {
		return Long.parseLong(getRawText());
	}
	
	public void setLongValue(long value) {
		setRawText(String.valueOf(value));
	}
}
