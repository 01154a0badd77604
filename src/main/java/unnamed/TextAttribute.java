package unnamed;

import org.GrammarParser;

/**
 * Wraps a text attribute node.
 */
public class TextAttribute extends NodeElement implements Entry {
	private static final String errorMessage = decode("");

	// strings are stored XOR-ed with a five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 127;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 58;
				break;
			case 3:
				key = 41;
				break;
			default:
				key = 107;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * create a <i>text attribute</i>.
	 */
	public TextAttribute(TreeNode2 node) {
		super(node);
	}

	/**
	 * get the text of the value child.
	 */
	public String getValue() {
		return getValueChild().getText();
	}

	/**
	 * set the associated text string. a text containing '.' is rejected.
	 */
	public void setValue(String value) {
		if (value.indexOf('.') >= 0)
			throw new SyncRuntimeException(errorMessage);
		getValueChild().getTokenNode().setText(value);
	}

	/**
	 * set the node associated with the text attribute from a string of text.
	 * a null text clears the value.
	 */
	public void setFromText(String text) {
		if (text == null) {
			clearValue();

			return;
		}
		TreeNode2 newNode = TreeParsers.parseChecked(text);
		replaceChild(newNode);
	}

	public void setFromNode(TreeElement2 element) {
		if (element == null) {
			clearValue();

			return;
		}
		TreeElementNode2 elementNode = (TreeElementNode2) element;
		replaceChild(unwrap(elementNode));
	}

	private void replaceChild(TreeNode2 newChild) {
		TreeNode2 valueChild = getValueChild();
		TreeNode2 firstChild = TreeFactory.findChild(valueChild, GrammarParser.ASSIGN);

		// find or create the holder child of type ASSIGN, then replace its content

		if (firstChild == null) {
			firstChild = TreeFactory.createNode(GrammarParser.ASSIGN, "");
			valueChild.addChild(firstChild);
		} else {
			firstChild.deleteChild(0);
		}
		firstChild.addChild(newChild);
	}

	/**
	 * remove the child of type ASSIGN from the value child, if there is one.
	 */
	private void clearValue() {
		TreeNode2 valueChild = getValueChild();
		ChildCursor cmd = new ChildCursor(valueChild);
		TreeNode2 child = cmd.findByType(GrammarParser.ASSIGN);
		if (child != null) {
			cmd.remove();
		}
	}

	public TreeElement2 getValueNode() {
		TreeNode2 child = TreeFactory.findChild(getValueChild(), GrammarParser.ASSIGN);
		if (child == null) {
			return null;
		} else {
			TreeNode2 subNode = child.getFirstChild();
			return TreeWrapperFactory.wrap(subNode);
		}
	}

	private static int keywordChildIndex = 3;

	public boolean isConstant() {
		int tokenType = node.getChild(keywordChildIndex).getType();
		// a constant's keyword is const
		return tokenType == GrammarParser.CONST;

	}

	public void setConstant(boolean on) {
		boolean constant = isConstant();
		if (constant != on) {
			LinkedToken keyword;
			//change from var to const or the reverse
			if (on) {
				keyword = TokenType.constToken();
			} else {
				keyword = TokenType.varToken();
			}
			node.setChild(keywordChildIndex, TreeFactory.createFromToken(keyword));
		}
	}

	//---------------------------------------------
	// the text of the first child, if it is of type TYPE_SPEC

	public String getLabel() {
		TreeNode2 firstChild = getValueChild().getFirstChild();
		return firstChild != null && firstChild.getType() == GrammarParser.TYPE_SPEC ? TreeFactory.textOf(firstChild) : null;
	}

	//--------------------------------------------

	private TreeNode2 getValueChild() {
		return (TreeNode2) node.getChild(valueChildIndex);
	}

	public void setTypeName(String text) {
		TreeNode2 nodeVal = getValueChild();
		TreeNode2 firstChild = nodeVal.getFirstChild();
		if (firstChild == null) {
			if (text != null) {
				nodeVal.addChild(TreeParsers.parseAll(text));
			}
		} else {
			if (text == null) {
				nodeVal.deleteChild(0); // 0 is an index
			} else {
				nodeVal.setChild(0, TreeParsers.parseAll(text));
			}
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TextAttribute))
			return false;
		return super.equals(obj);
	}

	private static int valueChildIndex = 4;
}
