package unnamed;

/**
 * A sequence.
 */
public interface Sequence extends ExpressionNode {
}
