package unnamed;

/**
 * A conditional expression.
 */
public interface TernaryExpression extends ExpressionNode {
}
