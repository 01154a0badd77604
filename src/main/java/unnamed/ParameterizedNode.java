/*
 * Declares a reference carrying title, description and summary text, parameters, and a default and
 * an extra element. Everything except the parameters is settable.
 */
package unnamed;

public interface ParameterizedNode extends TreeRef, ExpressionFactory2 {
	String getTitle();
	TreeElementNode getParameters();
	String getDescription();
	TreeElement2 getDefaultNode();
	String getSummary();
	TreeElement2 getExtraNode();
	
	void setTitle(String title);
	void setDescription(String text);
	void setDefaultNode(TreeElement2 node);
	void setSummary(String text);
	void setExtraNode(TreeElement2 node);
}
