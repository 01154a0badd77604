package unnamed;

import java.util.List;

/**
 * An interface and the interfaces it extends.
 */
public interface CodeSyncAsInterface {
	/**
	 * The names of the interfaces this interface extends.
	 */
	List getGeneralizationNames();
}
