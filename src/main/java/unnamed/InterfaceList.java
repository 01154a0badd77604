package unnamed;

/**
 * A class whose implemented interfaces can be changed.
 */
public interface InterfaceList {
	/**
	 * Adds the named interface to those the class implements.
	 */
	void addInterface(String name);
	void removeInterface(String name);
}
