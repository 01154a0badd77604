/*
 * A text wrapper whose label is the text of the node's second child.
 */
package unnamed;

public class TextNode2 extends BaseText implements Labeled
{
public TextNode2(TreeNode2 node)
	{
	super(node);
	}

public String getLabel()
	{
	return TreeFactory.textOf(node.getSecondChild());
	}
}
