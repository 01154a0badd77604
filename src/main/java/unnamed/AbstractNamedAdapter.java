/*
 * Wraps a node with three children: slot 0 holds a name, slot 1 a value, slot 2 the expression
 * that expression calls are delegated to. setName parses its text with parseBody into slot 0, and
 * the value slot is filled either by parsing a term or by unwrapping a given element.
 */
package unnamed;

/**
 * Holds a name (first child), a second child and a delegate (third child).
 */
abstract class AbstractNamedAdapter extends DelegatingExpressionBuilder {

    public AbstractNamedAdapter(TreeNode2 node) {
        super(node);
    }
    
    private static final int NAME_INDEX = 0;
    private static final int SECOND_INDEX = 1;
    private static final int DELEGATE_INDEX = 2;

    public String getName() {

        return TreeFactory.textOf(getChildAt(NAME_INDEX));
    }

    public String getText() {
        return TreeFactory.textOf(getSecondChild());
    }

    public TreeElement2 getTreeRef() {
        return TreeWrapperFactory.wrap(getSecondChild());
    }

    private TreeNode2 getChildAt(int i) {
        return (TreeNode2) node.getChild(i);
    }
    
    @Override
    protected ExpressionFactory2 getDelegate() {
        // A new builder is made on each call, so it always works on whatever node currently sits
        // in slot 2.
        return new ExpressionBuilder(getChildAt(DELEGATE_INDEX));
    }


    public void setName(String string) {
        TreeNode2 nameExpr2 = TreeParsers.parseBody(string);
        node.setChildNode(0, nameExpr2);
    }

    private TreeNode2 getSecondChild() {
        return getChildAt(SECOND_INDEX);
    }
    
    private void setSecondChild(TreeNode2 child) {
        node.setChildNode(1, child);
    }

    public void setNameValue(String string) {
        setSecondChild(TreeParsers.parseTerm(string));
    }

    public void setTreeRef(TreeElement2 nameRef) {
        // The argument must also be a TreeElementNode, or the cast fails before slot 1 changes.
        setSecondChild(unwrap((TreeElementNode) nameRef));
    }

}
