package unnamed;

/**
 * A statement of a block.
 */
public interface Range extends TreeElement2 {
}
