package unnamed;

/**
 * An invocation.
 */
public interface ListExpression extends TreeElement2 {
}
