/*
 * Wraps the tree node of a return statement; it adds no members.
 */
package unnamed;

/**
 * A return statement.
 */
public class EmptyNodeImpl extends ParserFlags implements EmptyMember {
	public EmptyNodeImpl(TreeNode2 node) {
		super(node);
	}
}
