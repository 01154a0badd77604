/*
 * Adapts a node whose second child must be a BLOCK and whose first child holds a label node.
 * Expression calls go to a new ExpressionBuilder over that BLOCK on each call, and any other child
 * type raises SyncRuntimeException. Both the label text and the extended node are read from the
 * first child of that label node.
 */
package unnamed;

import org.GrammarParser;

/**
 * Adapts a node to an expression.
 */
public class TypedNodeAdapter extends DelegatingExpressionBuilder implements ExtendedNode {

    private final static int DEFAULT_INDEX = 0;

    public TypedNodeAdapter(TreeNode2 node) {
        super(node);
    }

    @Override
    protected ExpressionFactory2 getDelegate() {
        TreeNode2 node = getNodeFromContext();
        if (node.getType() != GrammarParser.BLOCK)
            throw new SyncRuntimeException(errorMessage);
        return new ExpressionBuilder(node);
    }




    private TreeNode2 getNodeFromContext() {
        return node.secondChild();
    }

    public String getExtendedLabel() {
        return TreeFactory.textOf(getNodeField().firstChild());
    }

    public TreeElement2 getExtendedNode() {
        return TreeWrapperFactory.wrap(getNodeField().firstChild());
    }

    private TreeNode2 getNodeField() {
        return node.firstChild();
    }

    public void setExtendedLabel(String string) {
        TreeNode2 nameExpr2 = TreeParsers.parseWithTrailer(string);
        // This replaces the node's whole first child, while setExtendedNode below replaces only
        // that child's own first child.
        node.setChildNode(DEFAULT_INDEX, nameExpr2);
    }

    public void setExtendedNode(TreeElement2 property) {
        getNodeField().setChildNode(DEFAULT_INDEX, unwrap((TreeElementNode) property));
    }

    /**
     * Wraps the value node as a tree reference.
     * 
     * @return a tree reference
     */
    public TreeRef getBaseNode() {
        return NodeFactory.createNode(getNodeFromContext());
    }

    private static final String errorMessage = "".intern();
}
