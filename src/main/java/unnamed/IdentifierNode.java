/*
 * Named node whose display name is the text of the node returned by getNode().
 */
package unnamed;

public class IdentifierNode extends ParserFlags implements NamedNode
{
    public IdentifierNode(TreeNode2 tree) {
        super(tree);
    }

    public String getDisplayName() {
        return getNode().getText();
    }
}
