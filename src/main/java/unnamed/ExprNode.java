package unnamed;

/**
 * A selector expression.
 */
public interface ExprNode extends TreeElement2 {
}
