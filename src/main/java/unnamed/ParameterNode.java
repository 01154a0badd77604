/*
 * Wraps one parameter node of a function's parameter list. It reads and rewrites the parameter's
 * name, type annotation and default-value initialiser directly in the tree, so the source changes
 * with them.
 */
package unnamed;

import org.GrammarParser;

/**
 * A parameter of a method: its name, type and default value.
 */
public class ParameterNode extends BaseTree implements Declaration2 {
	public ParameterNode(TreeNode2 node) {
		super(node);
	}

	private TreeNode2 name() {
		return TreeFactory.findChild(node, GrammarParser.IDENT);
	}

	public String getKey() {
		return name().getText();
	}

	public void setKey(String key) {
		TreeFactory.setNodeText(name(), key);
	}

	public String getLabel() {
		TreeNode2 type = TreeFactory.findChild(node, GrammarParser.TYPE_SPEC);
		return type == null ? null : TreeFactory.textOf(type);
	}

	public void setLabel(String type) {
		Checks.setType(node, name(), type);
	}

	/** The default value. */
	public String getDefaultValue() {
		// Returns the text of the initialiser's first child rather than of the initialiser itself,
		// or null when there is no initialiser.
		TreeNode2 value = TreeFactory.findChild(node, GrammarParser.ASSIGN);
		return value == null ? null : TreeFactory.textOf(value.firstChild());
	}

	public void setDefaultValue(String value) {
		TreeNode2 init = TreeFactory.findChild(node, GrammarParser.ASSIGN);
		// There are three cases. With both an initialiser and a value, the initialiser is replaced
		// by a freshly parsed one. With a null value, it is removed. With no initialiser, a space
		// and a new one are appended. With neither, nothing changes.
		if (init != null && value != null) {
			node.setChildNode(node.indexOfChild(init), TreeParsers.parseLenient("= " + value));
		} else if (init != null) {
			TreeUtil.removeBefore(init);
			node.removeChild(init);
		} else if (value != null) {
			node.appendToken(TokenType.spaceToken());
			node.appendChild(TreeParsers.parseLenient("= " + value));
		}
	}

	/** A rest parameter takes the remaining arguments. */
	public boolean isRest() {
		// Depends only on the node's own token type, not on any child.
		return node.getType() == GrammarParser.REST_PARAM;
	}

	public String getDescription() {
		return TreeFactory.textOf(node);
	}
}
