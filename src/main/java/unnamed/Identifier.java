package unnamed;

/**
 * A regular expression.
 */
public interface Identifier extends ExpressionNode {
}
