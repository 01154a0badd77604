package unnamed;

/**
 * A statement of a block.
 */
public interface Pattern extends TreeElement2 {
}
