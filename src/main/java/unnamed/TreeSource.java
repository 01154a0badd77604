package unnamed;

import java.util.List;

/**
 * Contract for adding atom and wildcard children and for reading or replacing the root.
 */
public interface TreeSource extends TreeRef {

	NamedReference createAtom(String label);

	WildcardNode createWildcard();

	TreeElement2 getRoot();

	void setRoot(TreeElement2 element);

	List getChildren();

}
