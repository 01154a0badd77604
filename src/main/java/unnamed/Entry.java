package unnamed;

/**
 * A field of a type: its name, type, initial value and whether it is a constant.
 */
public interface Entry extends Declaration {
	String getValue();
	void setValue(String name);
	void setFromText(String initializer);
	void setFromNode(TreeElement2 initializer);
	TreeElement2 getValueNode();
	boolean isFlagSet();
	void setFlag(boolean constant);
	String getLabel();
	void setRawText(String type);
}
