package unnamed;

import java.util.List;

/**
 * A class: its methods and its fields.
 */
public interface Block extends ChildItem {
	/**
	 * Raw lists, so callers cast the elements themselves.
	 */
	List getItems();
	List getEntries();
}
