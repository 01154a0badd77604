package unnamed;

/**
 * A long literal.
 */
public interface LongValue extends ExpressionNode {
}
