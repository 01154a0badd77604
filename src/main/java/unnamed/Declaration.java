package unnamed;

import org.GrammarParser;

/**
 * A member of a type.
 */
public interface Declaration extends TreeElementNode {
	/** The doc comment of the member (the whole comment text); null removes it. */
	default void setDocumentation(String text) {
		// Acts on the tokens before the unwrapped node.
		NodeAttrUtil.setName(BaseTree.unwrap(this), text);
	}

	default void setName(String name) {
		TreeFactory.setNodeText(TreeUtil.childOfType(BaseTree.unwrap(this), GrammarParser.IDENT), name);
	}

	/** The name as first read from the sources: the name of the declaration. */
	default String getOldValue() {
		// The name is read from the IDENT child.
		return TreeUtil.childOfType(BaseTree.unwrap(this), GrammarParser.IDENT).getText();
	}

	/** The value the declaration gives its name: its type. */
	default String getNewValue() {
		TreeNode2 type = TreeFactory.findChild(BaseTree.unwrap(this), GrammarParser.TYPE_SPEC);
		// null when no type is written.
		return type == null ? null : TreeFactory.textOf(type);
	}

	/** The kind of the declaration, by default its visibility. */
	default Object getKind() {
		return getVisibility();
	}

	default DefaultVisibility getVisibility() {
		// Visibility lives in the MODIFIERS child, as with methods.
		return CommentUtil.getComment(TreeUtil.childOfType(BaseTree.unwrap(this), GrammarParser.MODIFIERS));
	}

	default void setVisibility(DefaultVisibility visibility) {
		CommentUtil.setComment(TreeUtil.childOfType(BaseTree.unwrap(this), GrammarParser.MODIFIERS), visibility);
	}

	default void setStatic(boolean on) {
		CommentUtil.setModifier(TreeUtil.childOfType(BaseTree.unwrap(this), GrammarParser.MODIFIERS), GrammarParser.STATIC, "static", on);
	}
}
