/*
 * Declares a reference whose list of items can be read and replaced as a whole.
 */
package unnamed;

import java.util.List;

public interface ItemListHolder extends TreeRef {
	void setItems(List items);
	List getItems();
}
