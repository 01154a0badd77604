/*
 * Exposes a node's list node as a List through ListNodes, and its first child as a wrapped
 * element.
 */
package unnamed;

import java.util.List;

public class ChildListAdapter extends ParserFlags implements ChildListHolder {

    public ChildListAdapter(TreeNode2 node) {
        super(node);
    }

    public List getNodeList() {
        return ListNodes.toList(ListNodes.listNodeOf(node));
    }

    public TreeElement2 getFirstNode() {
        return TreeWrapperFactory.wrap(node.firstChild());
    }

    public void setNodeList(List properties) {
        ListNodes.writeList(ListNodes.listNodeOf(node), properties);
    }

    public void setFirstNode(TreeElement2 first) {
        // The argument must be a ParserFlags; its raw node, not the wrapper, replaces child 0.
        TreeNode2 child = ((ParserFlags) first).getNode();
        node.setChildNode(0, child);
    }

}
