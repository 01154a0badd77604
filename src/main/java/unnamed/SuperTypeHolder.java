package unnamed;

/**
 * A class whose superclass can be set.
 */
public interface SuperTypeHolder {
	void addSuperType(String name);
	void setSuperType(String name);
}
