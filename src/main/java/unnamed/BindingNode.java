package unnamed;

/**
 * A member access.
 */
public interface BindingNode extends ExpressionNode {
}
