package unnamed;

/**
 * The null literal.
 */
public interface NullLiteral extends ExpressionNode {
}
