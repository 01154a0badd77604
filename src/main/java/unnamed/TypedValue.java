package unnamed;

/**
 * A typed value.
 */
public interface TypedValue extends TreeRef, Range {
}
