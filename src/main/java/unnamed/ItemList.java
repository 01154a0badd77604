package unnamed;

import java.util.List;

/**
 * An interface: its methods.
 */
public interface ItemList extends ChildItem {
	/**
	 * The methods of the interface.
	 */
	List getItems();
}
