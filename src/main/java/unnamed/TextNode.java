/*
 * Named node whose name is TreeFactory.stringValue of the tree's first child.
 */
package unnamed;

public class TextNode
    extends ParserFlags
    implements Named
{
    public TextNode(TreeNode2 tree)
    {
        super(tree);
    }

    public String getName() {
        return TreeFactory.stringValue(tree.firstChild());
    }
}
