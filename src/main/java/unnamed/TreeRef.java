/*
 * Marker for a tree element node used as a reference; it declares nothing.
 */
package unnamed;

public interface TreeRef extends TreeElementNode {

}
