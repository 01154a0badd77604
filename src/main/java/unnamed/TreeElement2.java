package unnamed;

/**
 * An element of the document model over a tree node.
 */
public interface TreeElement2 {
}
