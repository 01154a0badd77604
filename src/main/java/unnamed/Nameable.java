package unnamed;

/**
 * A pair.
 */
public interface Nameable extends TreeRef {
}
