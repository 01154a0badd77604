/*
 * Wraps the tree node of a break statement; it adds no members.
 */
package unnamed;

/**
 * A break statement.
 */
public class ListValueNode extends ParserFlags implements ListValue {
	public ListValueNode(TreeNode2 node) {
		super(node);
	}
}
