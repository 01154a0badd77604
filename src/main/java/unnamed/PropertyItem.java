package unnamed;

/**
 * A property of a type, as the code sync reads it: its name, type, whether it is static, and its owner.
 */
public interface PropertyItem extends Declaration {
	/**
	 * The type that the property belongs to.
	 */
	ChildItem getParentItem();
	boolean isStatic();
	String getKey();
	String getLabel();
}
