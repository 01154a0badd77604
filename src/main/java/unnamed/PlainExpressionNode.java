/*
 * Presents a tree node as a MarkerNode, adding nothing beyond its superclass.
 */
package unnamed;

public class PlainExpressionNode extends BaseTree implements MarkerNode {
    public PlainExpressionNode(TreeNode2 baseTreeNode) {
        super(baseTreeNode);
    }
}
