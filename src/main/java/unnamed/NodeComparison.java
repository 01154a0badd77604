package unnamed;

/**
 * A comparison.
 */
public interface NodeComparison extends ExpressionNode {
}
