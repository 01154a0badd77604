/*
 * Declares an element made of a first and a second element.
 */
package unnamed;

public interface PairedNode extends TreeElement2 {
	TreeElement2 getSecondNode();
	TreeElement2 getFirstNode();
}
