package unnamed;

/**
 * An expression of the document model.
 */
public interface ExpressionNode extends TreeElement2 {
}
