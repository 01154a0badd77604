package unnamed;

/**
 * An expression value of the document model.
 */
public interface NodeBase extends ExpressionNode, Sequence {
}
