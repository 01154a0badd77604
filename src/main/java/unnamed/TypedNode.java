package unnamed;

/**
 * An if statement.
 */
public interface TypedNode extends ValueChild {
}
