/*
 * Exposes the PACKAGE child of the wrapped tree node as a SectionList descriptor, and reads and
 * writes its text through that descriptor's name.
 */
package unnamed;

import org.GrammarParser;

public class NodeWrapper extends BaseWrapper
{
public NodeWrapper(TreeNode2 arg0)
	{
	super(arg0);
	}
@Override
public String getText()
	{
	return asTreeNode().getDescriptorName();
	}

@Override
public void setText(String arg0)
	{
	asTreeNode().setDescriptorName(arg0);
	}

@Override
public ChildItem getChild()
	{
	NodeDescriptor tn = asTreeNode();
	if (ParserFlags.mode == 0 && tn == null) {
			return null;
		}
	return tn.getContextNode();
	}

private TreeNode2 findNode()
	{
	return TreeFactory.childAt(node, GrammarParser.PACKAGE);
	}

/**
 * Builds a new SectionList on each call, or returns null when the node has no PACKAGE child.
 */
public NodeDescriptor asTreeNode()
	{
	TreeNode2 tn = findNode();
	if (tn == null)
		return null;
	else
		return new SectionList(tn);
	}
}
