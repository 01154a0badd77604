package unnamed;

/**
 * A named value that takes the name from the first child and the value from
 * the second.
 */
public class NodeTextAdapter implements NamedValue {

    private TreeNode2 node;

    /**
     * Adapt a raw node (AST) to a name/value pair.
     * 
     * @param node
     *            a raw node (AST)
     */
    public NodeTextAdapter(TreeNode2 node) {
        this.node = node;
    }

    public String getName() {
        return node.firstChild().getText();
    }

    public Object getRawValue() {
        return NodeHandle.valueOf(node.secondChild());
    }

}
