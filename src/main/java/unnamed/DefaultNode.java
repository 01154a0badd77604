/*
 * Wraps the tree node of the undefined value; it adds no members.
 */
package unnamed;

/**
 * The undefined value.
 */
public class DefaultNode extends ParserFlags implements NodeMarker {
	public DefaultNode(TreeNode2 node) {
		super(node);
	}
}
