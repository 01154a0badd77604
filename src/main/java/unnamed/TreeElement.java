/*
 * Declares a reference that exposes the root node of its tree.
 */
package unnamed;

public interface TreeElement extends TreeRef, ExpressionFactory2 {
	TreeNode2 getRootNode();
}
