package unnamed;

/**
 * A list of expressions.
 */
public interface ChildList extends ExpressionNode {
}
