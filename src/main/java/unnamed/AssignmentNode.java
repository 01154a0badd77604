package unnamed;

/**
 * An assignment.
 */
public interface AssignmentNode extends ExpressionNode {
}
