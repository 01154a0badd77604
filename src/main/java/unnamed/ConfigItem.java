/*
 * Declares a member item with modifiers, kind, label, key and parameters. Its defaults map
 * setTypeName to setLabel and removeParameter to removeEntry.
 */
package unnamed;

import java.util.List;

public interface ConfigItem extends NodeContext, ExpressionFactory2, Declaration {
	boolean isOverride();
	void setOverride(boolean on);

	DefaultVisibility getVisibility();
	void setVisibility(DefaultVisibility visibility);
	
	boolean isStatic();
	void setStatic(boolean on);
	
	boolean isFinal();
	void setFinal(boolean on);
	
	ValueKind getKind();
	void setKind(ValueKind kind);
	
	void setLabel(String label);
	
	String getLabel();
	
	String getKey();
	void setKey(String key);

	List<Declaration2> getParameters();

	Declaration2 addParameter(String name, String type);
	default void setTypeName(String type) { setLabel(type); }
	default void removeParameter(String name) { removeEntry(name); }
	/** The type that holds the method, null when it is held by none. */
	default ChildItem getParentItem() {
		// Walks up two levels: the item's parent is the body, and the body's parent is the holder.
		// A missing parent at either level yields null instead of a wrapper.
		TreeNode2 body = (TreeNode2) BaseTree.unwrap(this).getParent();
		return body == null || body.getParent() == null ? null : new TypedChildItem((TreeNode2) body.getParent());
	}
}
