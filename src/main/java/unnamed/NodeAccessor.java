/*
 * Exposes the head and tail of the inherited node field as TreeElement2 values through
 * TreeWrapperFactory.
 */
package unnamed;

public class NodeAccessor extends ParserFlags implements NodeBounds {
    public NodeAccessor(TreeNode2 root) {
        super(root);
    }

    public TreeElement2 getRootNode() {
        return TreeWrapperFactory.wrap(node.getHead());
    }

    public TreeElement2 getLastNode() {
        return TreeWrapperFactory.wrap(node.getTail());
    }
}
