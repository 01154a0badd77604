package unnamed;

/**
 * A compilation unit: the wrapper of a parsed file's root.
 */
public abstract class BaseWrapper extends BaseTree implements SerializableNode {
	public BaseWrapper(TreeNode2 node) {
		super(node);
	}

	/** The package name. */
	public abstract String getText();

	public abstract void setText(String name);

	/** The main type of the unit. */
	public abstract ChildItem getChild();

	/** The package. */
	public abstract NodeDescriptor asTreeNode();

	/**
	 * Exposes the wrapped root node.
	 */
	public TreeNode2 getTreeNode() {
		return node;
	}

	/**
	 * The serialized name, context and node delegate to the subclass's package name, main type and
	 * package accessors.
	 */
	public String getSerializedName() {
		return getText();
	}

	public void setSerializedName(String value) {
		setText(value);
	}

	public ChildItem getSerializedContext() {
		return getChild();
	}

	public NodeDescriptor getSerializedNode() {
		return asTreeNode();
	}
}
