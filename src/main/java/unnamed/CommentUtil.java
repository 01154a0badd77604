package unnamed;

import org.GrammarParser;

/**
 * Reads and changes the modifiers of a definition (the MODIFIERS node).
 */
public class CommentUtil {
	/**
	 * Every visibility type; setComment clears each of these, so at most one visibility remains.
	 */
	private static final int[] VISIBILITIES = { GrammarParser.PUBLIC, GrammarParser.PRIVATE, GrammarParser.PROTECTED, GrammarParser.INTERNAL };

	/** The visibility the modifiers give, DEFAULT when none. */
	public static DefaultVisibility getComment(TreeNode2 modifiers) {
		// The first visibility modifier found decides; other modifiers are passed over.
		for (int i = 0; i < modifiers.getChildCount(); i++)
			switch (modifiers.getChild(i).getType()) {
			case GrammarParser.PUBLIC:
				return DefaultVisibility.PUBLIC;
			case GrammarParser.PRIVATE:
				return DefaultVisibility.PRIVATE;
			case GrammarParser.PROTECTED:
				return DefaultVisibility.PROTECTED;
			case GrammarParser.INTERNAL:
				return DefaultVisibility.INTERNAL;
			}
		return DefaultVisibility.DEFAULT;
	}

	/** Replaces the visibility modifier; DEFAULT removes it. */
	public static void setComment(TreeNode2 modifiers, DefaultVisibility visibility) {
		for (int type : VISIBILITIES)
			setModifier(modifiers, type, null, false);
		// An empty text (DEFAULT) writes no modifier; any other goes in first.
		String text = visibility.toString();
		if (text.length() > 0)
			insert(modifiers, 0, TreeFactory.newNode(typeOf(text), text));
	}

	/**
	 * Any text other than public, private or protected maps to INTERNAL.
	 */
	private static int typeOf(String visibility) {
		return visibility.equals("public") ? GrammarParser.PUBLIC : visibility.equals("private") ? GrammarParser.PRIVATE
				: visibility.equals("protected") ? GrammarParser.PROTECTED : GrammarParser.INTERNAL;
	}

	public static boolean hasModifier(TreeNode2 modifiers, int type) {
		return TreeFactory.findChild(modifiers, type) != null;
	}

	/** Adds (after the others) or removes the modifier of the type. */
	public static void setModifier(TreeNode2 modifiers, int type, String text, boolean on) {
		TreeNode2 modifier = TreeFactory.findChild(modifiers, type);
		// With other modifiers present, the new one is appended after a space; otherwise it goes
		// first with its own trailing space.
		if (on && modifier == null && modifiers.getChildCount() > 0) {
			modifiers.appendToken(TokenType.spaceToken());
			modifiers.appendChild(TreeFactory.newNode(type, text));
		} else if (on && modifier == null) {
			insert(modifiers, 0, TreeFactory.newNode(type, text));
		} else if (!on && modifier != null) {
			// The tokens after the modifier go before the node itself, so no stray space is left
			// behind.
			TreeUtil.removeAfter(modifier);
			modifiers.removeChild(modifier);
			if (modifiers.getChildCount() == 0)
				return;
		}
	}

	/** Inserts a modifier with the space that separates it from what follows. */
	private static void insert(TreeNode2 modifiers, int index, TreeNode2 modifier) {
		// The space is attached after the modifier so it stays apart from what follows.
		modifiers.insertChild(index, modifier);
		modifier.decorate(TokenType.spaceToken());
	}
}
