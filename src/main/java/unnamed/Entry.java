package unnamed;

import org.GrammarParser;

/**
 * A field of a type: its name, type, initial value and whether it is a constant.
 */
public interface Entry extends PropertyItem {
	String getValue();
	void setValue(String name);
	void setFromText(String initializer);
	void setFromNode(TreeElement2 initializer);
	TreeElement2 getValueNode();
	boolean isConstant();
	void setConstant(boolean constant);
	String getLabel();
	void setTypeName(String type);

	// a field as the code sync reads it (PropertyItem): its name, whether it is static and the type that holds it
	default String getKey() {
		// The field name serves as the key.
		return getValue();
	}

	default boolean isStatic() {
		return CommentUtil.hasModifier(TreeUtil.childOfType(BaseTree.unwrap(this), GrammarParser.MODIFIERS), GrammarParser.STATIC);
	}

	default ChildItem getParentItem() {
		TreeNode2 body = (TreeNode2) BaseTree.unwrap(this).getParent();
		// The field sits in a type body whose parent is the type; null when it is not inside one.
		return body == null || body.getParent() == null ? null : new TypedChildItem((TreeNode2) body.getParent());
	}

	default void setName(String name) {
		setValue(name);
	}

	default String getOldValue() {
		return getValue();
	}

	default String getNewValue() {
		return getLabel();
	}

	/** The initial value; null or no text removes it. */
	default void setDefaultValue(String value) {
		// A null or empty text removes the initial value.
		setFromText(value);
	}

	/** Whether the field is a constant. */
	default void setEnabled(boolean constant) {
		setConstant(constant);
	}
}
