package unnamed;

/**
 * A tree element with three operands.
 */
public interface ThreeOperandNode extends TreeElement2 {

    /**
     * Gets the node type of the first operand.
     */
    NodeKind getFirstOperandType();

    /**
     * Sets the node type of the first operand.
     */
    void setFirstOperandType(NodeKind type);

    TreeElement2 getSecondOperand();

    void setSecondOperand(TreeElement2 secondOperand);

    TreeElement2 getThirdOperand();

    void setThirdOperand(TreeElement2 thirdOperand);
}
