/*
 * Declares a reference with a settable label text and an associated tree element.
 */
package unnamed;

public interface LabeledNode extends TreeRef, ExpressionFactory2 {
	String getLabelText();
	TreeElement2 getNode();
	
	void setLabelText(String text);
	void setNode(TreeElement2 node);
}
