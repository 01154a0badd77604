/*
 * Declares a reference with a readable and settable extended label and node, plus access to a base
 * reference.
 */
package unnamed;

public interface ExtendedNode extends TreeRef, ExpressionFactory2 {
	String getExtendedLabel();
	TreeElement2 getExtendedNode();
	
	void setExtendedLabel(String label);
	void setExtendedNode(TreeElement2 node);

	TreeRef getBaseNode();
}
