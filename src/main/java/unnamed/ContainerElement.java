package unnamed;

/**
 * An element holding a tree.
 */
public interface ContainerElement extends TreeElement2 {
	/**
	 * The top element of the tree this element holds.
	 */
	TreeElement2 getRoot();
}
