/*
 * Wraps a node whose text cannot be read or written: both text accessors throw
 * IllegalArgumentException. Its child is the AS2_COMPILATION_UNIT child, offered either as a
 * ListNodeAdapter2 item or as a RootSectionList descriptor, and each is null when that child is
 * absent.
 */
package unnamed;

import org.GrammarParser;

public class UnsupportedNode extends BaseWrapper
{
public UnsupportedNode(TreeNode2 node)
	{
	super(node);
	}

public UnsupportedNode()
	{
	this(new TreeNode2());
	}

@Override
public String getText()
	{
	throw new IllegalArgumentException(message);
	}

@Override
public void setText(String arg0)
	{
	throw new IllegalArgumentException(message);
	}

public ChildItem getChild()
	{
	TreeNode2 tn = findNode();
	if (tn == null)
		return null;
	else
		return new ListNodeAdapter2(tn);
	}

private TreeNode2 findNode()
	{
	return TreeFactory.childAt(node, GrammarParser.AS2_COMPILATION_UNIT);
	}

public NodeDescriptor asTreeNode()
	{
	TreeNode2 tn = findNode();
	if (tn == null)
		return null;
	else
		return new RootSectionList(tn);
	}

/**
 * Exception text, built at class load by XORing each character with a key chosen by its index
 * modulo 5.
 */
private static final String message;
static
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 99;
				break;
			case 1:
				cipher = 36;
				break;
			case 2:
				cipher = 22;
				break;
			case 3:
				cipher = 10;
				break;
			default:
				cipher = 8;
				break;
			}
		buffer[index] ^= cipher;
		}
	message = new String(buffer).intern();
	}
}
