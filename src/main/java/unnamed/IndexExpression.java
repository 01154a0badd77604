package unnamed;

/**
 * An index access.
 */
public interface IndexExpression extends ExpressionNode {
}
