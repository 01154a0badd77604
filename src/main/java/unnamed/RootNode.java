/*
 * Wraps a tree and exposes its first child, wrapped, as the root element.
 */
package unnamed;

public class RootNode extends BaseTree implements ContainerElement {
	
	public RootNode(TreeNode2 parent) {
		super(parent);
	}

	@Override
	public TreeElement2 getRoot() {
		return TreeWrapperFactory.wrap(tree.firstChild());
	}
}
