/*
 * Joins a tree element and node context into one type, declaring nothing.
 */
package unnamed;

public interface CompositeNode extends TreeElement2, NodeContext {

}
