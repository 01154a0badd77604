package unnamed;

/**
 * A type that can take new fields.
 */
public interface IConfigContext extends ChildItem {
	Entry addAttribute(String name, DefaultVisibility visibility, String type);

	/** Sets the type of the field named <code>name</code>, when there is one. */
	default void updateAttribute(String name, String type) {
		// Assumes this is also a Block; only the first field with the name gets the new type.
		for (Object field : ((Block) this).getEntries()) {
			if (((Entry) field).getValue().equals(name)) {
				((Entry) field).setTypeName(type);
				return;
			}
		}
	}

	/** Puts the new field in the place of the existing one, which goes. */
	default void replaceAttribute(Entry existing, Entry replacement) {
		ChildItem.replaceMember(existing, replacement);
	}
}
