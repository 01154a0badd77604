/*
 * Presents a node's list node as a List of items, and setItems writes a given list back onto that
 * same list node.
 */
package unnamed;

import java.util.List;

public class ListNodeAdapter extends NodeWrapperBase implements ItemListHolder {

    public ListNodeAdapter(TreeNode2 node) {
        super(node);
    }

    public List getItems() {
        return ListNodes.toList(ListNodes.listNodeOf(node));
    }

    public void setItems(List items) {
        ListNodes.writeList(ListNodes.listNodeOf(node), items);
    }

}
