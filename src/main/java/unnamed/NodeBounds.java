package unnamed;

/**
 * A comparison.
 */
public interface NodeBounds extends TreeElement2, NodeComparison {
}
