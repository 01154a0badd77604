/*
 * Joins the tree element and child-list holder contracts into one type with no members of its own.
 */
package unnamed;

public interface NodeWithChildren extends TreeElement2, ChildListHolder {}
