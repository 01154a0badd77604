package unnamed;

/**
 * A conditional expression.
 */
public interface ThreeOperands extends TreeElement2, TernaryExpression {
}
