/*
 * Reads and replaces the three operand children of a tree node, wrapping children for reading and
 * unwrapping elements for writing.
 */
package unnamed;

public class ThreeOperandExpr extends ParserFlags implements ThreeOperands
{
    private static final int FIRST_CHILD = 0;
    private static final int SECOND_CHILD = 1;
    private static final int THIRD_CHILD = 2;

    public ThreeOperandExpr(TreeNode2 tree)
    {
        super(tree);
    }

    public TreeElement2 getFirstOperand()
    {
        return TreeWrapperFactory.wrap(tree.getFirstChild());
    }

    public TreeElement2 getSecondOperand()
    {
        return TreeWrapperFactory.wrap((TreeNode2) tree.getChild(SECOND_CHILD));
    }

    /**
     * Reads the last child, which is the same child the setter writes at THIRD_CHILD only when the
     * node has exactly three children.
     */
    public TreeElement2 getThirdOperand()
    {
        return TreeWrapperFactory.wrap(tree.getLastChild());
    }

    public void setFirstOperand(TreeElement2 firstOperand)
    {
        // The cast fails with ClassCastException for elements not built on ParserFlags.
        tree.setChild(FIRST_CHILD, this.toTreeNode((ParserFlags) firstOperand));
    }

    public void setSecondOperand(TreeElement2 secondOperand)
    {
        tree.setChild(SECOND_CHILD, this.toTreeNode((ParserFlags) secondOperand));
    }

    public void setThirdOperand(TreeElement2 thirdOperand)
    {
        tree.setChild(THIRD_CHILD, this.toTreeNode((ParserFlags) thirdOperand));
    }
}
