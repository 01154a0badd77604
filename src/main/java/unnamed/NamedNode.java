/*
 * Declares a tree element that also offers a display name.
 */
package unnamed;

public interface NamedNode extends TreeElement2 {
	String getDisplayName();
}
