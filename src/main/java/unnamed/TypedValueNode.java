/*
 * Wraps a tree node as a TypedValue, adding nothing to ParserFlags.
 */
package unnamed;

/**
 * A try statement.
 */
public class TypedValueNode extends ParserFlags implements TypedValue {
	public TypedValueNode(TreeNode2 node) {
		super(node);
	}
}
