package unnamed;

/**
 * A statement of a block.
 */
public interface Alias extends TreeElement2 {
}
