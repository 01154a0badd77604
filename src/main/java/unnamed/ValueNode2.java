/*
 * Presents a tree node as a three-operand element. The operand type comes from the node's token
 * type through TokenTypes, and the second and third operands are its second and third children,
 * wrapped by TreeWrapperFactory. The setters change the token type in place or replace a child
 * slot.
 */
package unnamed;

public class ValueNode2 extends ParserFlags implements ThreeOperandNode
{
public ValueNode2(TreeNode2 tn)
	{
	super(tn);
	}

public TreeElement2 getSecondOperand()
	{
	return TreeWrapperFactory.wrap(node.getSecondChild());
	}

public NodeKind getFirstOperandType()
	{
	return TokenTypes.fromCode(node.getType());
	}

public TreeElement2 getThirdOperand()
	{
	return TreeWrapperFactory.wrap(node.getThirdChild());
	}

public void setThirdOperand(TreeElement2 elem)
	{
	setChildAt(0, elem);
	}

public void setFirstOperandType(NodeKind kind)
	{
	TokenTypes.applyType(kind, node.getToken());
	}

public void setSecondOperand(TreeElement2 elem)
	{
	setChildAt(1, elem);
	}

/**
 * The element must be a ParserFlags so that its underlying node can be taken; otherwise the cast
 * throws ClassCastException. Checks.check runs with label before the child is replaced.
 */
private void setChildAt(int nth, TreeElement2 elem)
	{
	final TreeNode2 tn = ((ParserFlags) elem).getNode();
	Checks.check(label, tn);
	node.setChild(nth, tn);
	}

private static final String label;
static
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 58;
				break;
			case 1:
				cipher = 124;
				break;
			case 2:
				cipher = 25;
				break;
			case 3:
				cipher = 87;
				break;
			default:
				cipher = 8;
				break;
			}
		buffer[index] ^= cipher;
		}
	label = new String(buffer).intern();
	}
}
