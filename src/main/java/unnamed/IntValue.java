package unnamed;

/**
 * An integer literal.
 */
public interface IntValue extends ExpressionNode {
}
