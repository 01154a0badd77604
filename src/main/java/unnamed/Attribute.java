package unnamed;

/**
 * A tag of a doc comment (@name value).
 */
public class Attribute {
	/**
	 * Both fields are fixed at construction; nothing stops either being null.
	 */
	private final String name;
	private final String value;

	public Attribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
