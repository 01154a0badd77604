package unnamed;

/**
 * A field of an object literal: its name and its value.
 */
public class PairWrapper extends ParserFlags implements PairedNode {
	public PairWrapper(TreeNode2 node) {
		super(node);
	}

	/**
	 * The name is child 0 and the value is child 1. Each call wraps them anew.
	 */
	public TreeElement2 getFirstNode() {
		return TreeWrapperFactory.wrap(node.firstChild());
	}

	public TreeElement2 getSecondNode() {
		return TreeWrapperFactory.wrap(node.secondChild());
	}
}
