/*
 * Marker type for a tree element node that is also an expression factory.
 */
package unnamed;

public interface ExpressionRef extends ExpressionFactory2, TreeElementNode {

}
