package unnamed;

/**
 * A type that can take new fields.
 */
public interface IConfigContext extends ChildItem {
	Entry addAttribute(String name, DefaultVisibility visibility, String type);
}
