package unnamed;

/**
 * A value.
 */
public interface ValueChild extends TreeRef {
}
