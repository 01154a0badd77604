/*
 * Declares a tree reference that adds no members, only a distinct type.
 */
package unnamed;

public interface MarkerNode extends TreeRef {}
