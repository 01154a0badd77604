package unnamed;

/**
 * Wraps an expression node of a statement.
 */
public class ElementFactory {
	public static TreeElement2 createElement(TreeNode2 node) {
		// The wrapper type follows from the node's type.
		return TreeWrapperFactory.wrap(node);
	}
}
