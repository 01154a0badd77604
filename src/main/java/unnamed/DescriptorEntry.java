package unnamed;

/**
 * A type name: its package (null for the top level) and its simple name.
 */
public class DescriptorEntry {
	private final String packageName;
	private final String name;

	public DescriptorEntry(String packageName, String name) {
		this.packageName = packageName;
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		// Top-level names have no prefix: (null, "Main") prints Main, ("a.b", "Main") prints
		// a.b.Main.
		return packageName == null ? name : packageName + "." + name;
	}
}
