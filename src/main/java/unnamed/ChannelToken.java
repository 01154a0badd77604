/*
 * A placeholder token that registers itself as both the first and the last token of the tree
 * passed to its constructor.
 */
package unnamed;

import org.GrammarParser;

public class ChannelToken extends LinkedToken
{
private TreeNode2 tree;
public ChannelToken(TreeNode2 tparent)
	{
	super(GrammarParser.VIRTUAL_PLACEHOLDER, "");
	setChannel(999);
	tree = tparent;
	tparent.addTokenFirst(this);
	tparent.addTokenLast(this);
	}
public TreeNode2 getTree()
	{
	return tree;
	}
}
