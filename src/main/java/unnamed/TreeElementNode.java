package unnamed;

/**
 * A document-model object over a tree node.
 */
public interface TreeElementNode {
}
