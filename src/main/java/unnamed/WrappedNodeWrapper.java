/*
 * Exposes its node's first child, wrapped anew through TreeWrapperFactory on each call.
 */
package unnamed;

/**
 * An expression in parentheses.
 */
public class WrappedNodeWrapper extends ParserFlags implements WrappedNodeHolder {
	public WrappedNodeWrapper(TreeNode2 node) {
		super(node);
	}

	public TreeElement2 getWrappedNode() {
		return TreeWrapperFactory.wrap(node.firstChild());
	}
}
