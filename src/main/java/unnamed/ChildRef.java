package unnamed;

/**
 * A list.
 */
public interface ChildRef extends TreeRef, Alias {
}
