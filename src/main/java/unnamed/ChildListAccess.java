package unnamed;

/**
 * A list of expressions.
 */
public interface ChildListAccess extends TreeElement2, ChildList {
}
