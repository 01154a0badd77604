package unnamed;

import java.util.List;

/**
 * A type (class or interface) of a compilation unit: its name, members, metadata, doc comment and visibility.
 */
public interface ChildItem extends TreeElementNode {
	String getName();
	String getQualifiedName();
	void setName(String name);
	List getChildren();
	ConfigItem findByName(String name);
	void removeByName(String name);
	void removeMatching(String name, boolean isStatic);
	void replaceNode(ConfigItem existing, ConfigItem replacement);
	void swapNodes(ConfigItem left, ConfigItem right);
	ConfigItem addOperation(String name, DefaultVisibility visibility, String type);
	String getComment();
	void setComment(String comment);
	List getOperationNames();
	String getValue();
	void setValue(String description);
	AttributeContainer getAttributeSet();
	DefaultVisibility getVisibility();
	void setVisibility(DefaultVisibility visibility);
	List getChildElements();
	Context getFirstChild(String name);
	List findAllChildren(String name);
	Context getSingleChild(String name);
	void moveAttribute(Context newChild, Context existing);
	void removeChildNamed(String name);

	/** Sets the return type of the method named <code>name</code>, when there is one. */
	default void updateOperation(String name, String type) {
		// Nothing happens when no method has that name.
		ConfigItem method = findByName(name);
		if (method != null) {
			method.setLabel(type);
		}
	}

	/** Puts the new method in the place of the existing one, which goes. */
	default void replaceOperation(ConfigItem existing, ConfigItem replacement) {
		replaceMember(existing, replacement);
	}

	/** Puts the new member in the place of the existing one, which goes. */
	static void replaceMember(Object existing, Object replacement) {
		TreeNode2 old = BaseTree.unwrap(existing);
		TreeNode2 node = BaseTree.unwrap(replacement);
		// The existing member's parent is the body both end up in; the replacement takes the
		// existing member's position.
		TreeNode2 body = (TreeNode2) old.getParent();
		// The replacement is detached first in case it already sits in the body, so it is never
		// left there twice.
		body.removeChild(node);
		body.insertBefore(old, node);
		// The old member goes last, after the new one is anchored before it.
		body.removeChild(old);
	}
}
