package unnamed;

/**
 * An empty list.
 */
public interface ListValue extends TreeRef, ListExpression {
}
