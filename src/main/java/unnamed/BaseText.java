package unnamed;

/**
 * Base of the wrappers of literals and lists.
 */
public abstract class BaseText extends BaseTree {
	public BaseText(TreeNode2 node) {
		super(node);
	}

	/** The text of the node's token. */
	public String getRawText() {
		// The token text exactly as it appears on the node.
		return node.getText();
	}

	public void setRawText(String text) {
		TreeFactory.setNodeText(node, text);
	}
}
