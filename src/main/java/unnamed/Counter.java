package unnamed;

/**
 * A statement of a block.
 */
public interface Counter extends TreeElement2 {
}
