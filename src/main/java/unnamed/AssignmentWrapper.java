package unnamed;

/**
 * An assignment: its target and its value.
 */
public class AssignmentWrapper extends ParserFlags implements AssignmentNode {
	/**
	 * Adds nothing to ParserFlags; the interface marks the node as an assignment.
	 */
	public AssignmentWrapper(TreeNode2 node) {
		super(node);
	}
}
