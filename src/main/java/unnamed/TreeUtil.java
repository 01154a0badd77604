package unnamed;

import org.DfaTables;
import org.GrammarParser;
import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.Tree;

/**
 * The tree adaptor of the generated parser (it builds TreeNode2 nodes and gives every node its token range)
 * and the helpers that work on the linked token list.
 */
public class TreeUtil extends CommonTreeAdaptor {
	/**
	 * One shared adaptor; its methods keep no state of their own in this class.
	 */
	public static final TreeUtil INSTANCE = new TreeUtil();

	public static GrammarParser createParser(String text) {
		return createParser(new ANTLRStringStream(text));
	}

	static GrammarParser createParser(CharStream input) {
		return new GrammarParser(new CommonTokenStream(new DfaTables(input)));
	}

	public static TreeException syntaxError(String text, GrammarParser parser, RecognitionException e) {
		String message = parser.getErrorHeader(e) + " " + parser.getErrorMessage(e, parser.getTokenNames());
		// The source text, when given, follows the parser's own header and message after ": ".
		return new TreeException(text == null ? message : message + ": " + text, e);
	}

	/** The first child of the type; fails when there is none. */
	public static TreeNode2 childOfType(TreeNode2 node, int type) {
		return new ChildCursor(node).requireByType(type);
	}

	/** A node for a new token of the type and text. */
	public static TreeNode2 createNode(int type, String text) {
		return new TreeNode2(new LinkedToken(type, text));
	}

	/** Removes the hidden tokens after the node's source (placeholders stay). */
	public static void removeAfter(TreeNode2 node) {
		if (node == null || node.stop == null)
			return;
		// The next link is read before the cut, because cutting a single token clears its next
		// link. Placeholders count as hidden, so the walk passes them without taking them out.
		for (LinkedToken t = node.stop.getNext(), next; t != null && isHidden(t); t = next) {
			next = t.getNext();
			if (t.getType() != GrammarParser.VIRTUAL_PLACEHOLDER)
				cut(t, t);
		}
	}

	/** Removes the hidden tokens before the node's source (placeholders stay). */
	public static void removeBefore(TreeNode2 node) {
		if (node == null || node.start == null)
			return;
		// The prev link is read first, because the cut clears the token's prev link. The walk
		// passes placeholders but leaves them in place.
		for (LinkedToken t = node.start.getPrev(), prev; t != null && isHidden(t); t = prev) {
			prev = t.getPrev();
			if (t.getType() != GrammarParser.VIRTUAL_PLACEHOLDER)
				cut(t, t);
		}
	}

	/** Removes the tokens between the two. */
	public static void removeBetween(LinkedToken first, LinkedToken last) {
		// Adjacent tokens have nothing between them; cutting then would get a reversed range.
		// first must come before last in the same list.
		if (first.getNext() != last)
			cut(first.getNext(), last.getPrev());
	}

	/** The last token of the line the token is on, trailing spaces and comments included. */
	static LinkedToken endOfLine(LinkedToken t) {
		for (LinkedToken n = t.getNext(); n != null; n = n.getNext()) {
			// && binds tighter than ||: a single-line comment always extends the line, and a
			// multi-line comment extends it only when it holds no line break.
			if (n.getType() == GrammarParser.SL_COMMENT || n.getType() == GrammarParser.ML_COMMENT && n.getText().indexOf('\n') < 0)
				t = n;
			else if (n.getType() != GrammarParser.WS)
				break;
		}
		return t;
	}

	static boolean isSpace(LinkedToken t) {
		return t.getType() == GrammarParser.WS || t.getType() == GrammarParser.NL;
	}

	/** The indentation of the line the token is on. */
	static String indentOf(LinkedToken t) {
		LinkedToken p = t.getPrev();
		// The line starts after an NL token or after a WS token whose text begins with a newline.
		while (p != null && p.getType() != GrammarParser.NL && !(p.getType() == GrammarParser.WS && p.getText().startsWith("\n")))
			p = p.getPrev();
		// No break before the token: it is on the first line, which has no indentation.
		if (p == null)
			return "";
		// A WS token that carries the break holds the indentation after its last newline; for
		// example, "\n\n  " gives "  ".
		if (p.getType() == GrammarParser.WS)
			return p.getText().substring(p.getText().lastIndexOf('\n') + 1);
		// After an NL token, the indentation is the WS token right after it, if there is one.
		LinkedToken n = p.getNext();
		return n != null && n.getType() == GrammarParser.WS ? n.getText() : "";
	}

	/** The line break and indentation right before the token, when it starts a line; else null. */
	static String lineStartBefore(LinkedToken t) {
		if (t == null)
			return null;
		// A WS token that begins with a newline is the line start itself.
		if (t.getType() == GrammarParser.WS && t.getText().startsWith("\n"))
			return t.getText();
		String indent = "";
		LinkedToken p = t.getPrev();
		// The walk goes backwards, so each WS text is put in front to keep the source order.
		// Placeholders are skipped.
		while (p != null && (p.getType() == GrammarParser.VIRTUAL_PLACEHOLDER || p.getType() == GrammarParser.WS)) {
			if (p.getType() == GrammarParser.WS)
				indent = p.getText() + indent;
			p = p.getPrev();
		}
		// Only a preceding NL token makes this a line start. Reaching the head of the list gives
		// null.
		return p != null && p.getType() == GrammarParser.NL ? p.getText() + indent : null;
	}

	private static boolean isHidden(LinkedToken t) {
		// Placeholders count as hidden so that the removal walks go past them.
		return t.getChannel() == Token.HIDDEN_CHANNEL || t.getType() == GrammarParser.VIRTUAL_PLACEHOLDER;
	}

	// ---------------------------------------------------------------- token list

	/** Takes the tokens first..last out of their list. */
	static void cut(LinkedToken first, LinkedToken last) {
		// first..last must be one chain with first not after last. The neighbours are read before
		// any link changes.
		LinkedToken before = first.getPrev(), after = last.getNext();
		if (before != null)
			before.setNext(after);
		else if (after != null)
			after.setPrev(null);
		// The cut tokens are unlinked at both ends and form a list of their own.
		first.setPrev(null);
		last.setNext(null);
	}

	/**
	 * first..last must already be a detached chain. The token that followed at now follows last.
	 */
	public static void insertAfter(LinkedToken at, LinkedToken first, LinkedToken last) {
		LinkedToken after = at.getNext();
		at.setNext(first);
		last.setNext(after);
	}

	public static void insertBefore(LinkedToken at, LinkedToken first, LinkedToken last) {
		LinkedToken before = at.getPrev();
		// When at heads the list, nothing links to first.
		if (before != null)
			before.setNext(first);
		last.setNext(at);
	}

	/** Puts first..last in the place of oldFirst..oldLast. */
	static void replaceTokens(LinkedToken oldFirst, LinkedToken oldLast, LinkedToken first, LinkedToken last) {
		// The old neighbours are read before the old and new chains are unlinked at their ends.
		LinkedToken before = oldFirst.getPrev(), after = oldLast.getNext();
		oldFirst.setPrev(null);
		oldLast.setNext(null);
		first.setPrev(null);
		last.setNext(null);
		if (before != null)
			before.setNext(first);
		last.setNext(after);
	}

	// ---------------------------------------------------------------- adaptor

	@Override
	public Object create(Token payload) {
		return new TreeNode2(payload);
	}

	@Override
	public Object create(int tokenType, String text) {
		return TreeNode2.imaginary(tokenType, text);
	}

	/** A node made from a parsed token keeps that token (retyped), so the token list stays whole. */
	@Override
	public Object create(int tokenType, Token fromToken) {
		// The parsed token itself is retyped and reused, not copied.
		fromToken.setType(tokenType);
		return create(fromToken);
	}

	@Override
	public Object create(int tokenType, Token fromToken, String text) {
		// Without a source token the node is imaginary.
		if (fromToken == null)
			return create(tokenType, text);
		fromToken.setType(tokenType);
		fromToken.setText(text);
		return create(fromToken);
	}

	@Override
	public Token createToken(int tokenType, String text) {
		// New tokens get only a type and text. For a copy, no index or channel is carried over.
		return new LinkedToken(tokenType, text);
	}

	@Override
	public Token createToken(Token fromToken) {
		return new LinkedToken(fromToken.getType(), fromToken.getText());
	}

	@Override
	public void addChild(Object t, Object child) {
		// A null parent or child is ignored.
		if (t != null && child != null)
			((TreeNode2) t).addRaw((Tree) child);
	}

	@Override
	public Object becomeRoot(Object newRoot, Object oldRoot) {
		TreeNode2 root = (TreeNode2) newRoot;
		// A missing old root leaves the new root as given, even when it is nil.
		if (oldRoot == null)
			return newRoot;
		// A nil root with one child is replaced by that child. With no children it stays nil and
		// takes the old root.
		if (root.isNil()) {
			if (root.getChildCount() > 1)
				throw new RuntimeException("more than one node as root");
			if (root.getChildCount() == 1)
				root = (TreeNode2) root.getChild(0);
		}
		root.addRaw((Tree) oldRoot);
		return root;
	}

	@Override
	public Object becomeRoot(Token newRoot, Object oldRoot) {
		return becomeRoot(create(newRoot), oldRoot);
	}

	@Override
	public Object dupNode(Object t) {
		// null duplicates to null.
		return t == null ? null : ((TreeNode2) t).dupNode();
	}

	@Override
	public Token getToken(Object t) {
		return ((TreeNode2) t).getToken();
	}

	/**
	 * Called at the end of every rule: the rule's tree gets the range of the rule's tokens (an empty rule gets a
	 * placeholder token where it stands), and its inner nodes get theirs.
	 */
	@Override
	public void setTokenBoundaries(Object t, Token startToken, Token stopToken) {
		if (t == null)
			return;
		TreeNode2 node = (TreeNode2) t;
		LinkedToken first = (LinkedToken) startToken, last = (LinkedToken) stopToken;
		// A nil node only gathers a rule's results and gets no range; only its children are fixed.
		if (node.isNil()) {
			for (int i = 0; i < node.getChildCount(); i++)
				fixRanges((TreeNode2) node.getChild(i));
			return;
		}
		// The rule consumed tokens only when start is not after stop and is not EOF. An empty rule
		// falls to the branches below.
		if (first != null && last != null && first.getTokenIndex() <= last.getTokenIndex()
				&& first.getType() != Token.EOF) {
			// the placeholders of the rule's leading empty nodes are in its range
			while (first.getPrev() != null && first.getPrev().getType() == GrammarParser.VIRTUAL_PLACEHOLDER)
				first = first.getPrev();
			node.setTokenRange(first, last);
		}
		else if (node.start == null && node.getChildCount() == 0 && first != null) {
			LinkedToken p = placeholderBefore(first);
			node.setTokenRange(p, p);
		}
		fixRanges(node);
		if (node.getType() == GrammarParser.COMPILATION_UNIT)
			node.spanAll();
	}

	private static LinkedToken placeholderBefore(LinkedToken at) {
		LinkedToken p = TokenType.placeholder();
		// The placeholder shares the index of the token it stands before; precedes then orders it
		// first.
		p.setTokenIndex(at.getTokenIndex());
		// Empty input (only EOF in the list) leaves the placeholder unlinked.
		if (at.getPrev() == null && at.getType() == Token.EOF)
			return p;
		insertBefore(at, p, p);
		return p;
	}

	private static void fixRanges(TreeNode2 node) {
		// Children come first, so a node without a range can take one from them.
		for (int i = 0; i < node.getChildCount(); i++)
			fixRanges((TreeNode2) node.getChild(i));
		if (node.start == null) {
			LinkedToken first = null, last = null;
			for (int i = 0; i < node.getChildCount(); i++) {
				TreeNode2 c = (TreeNode2) node.getChild(i);
				if (c.start == null)
					continue;
				// The range runs from the earliest child start to the latest child stop. With no
				// ranged child it stays null.
				if (first == null || precedes(c.start, first))
					first = c.start;
				if (last == null || precedes(last, c.stop))
					last = c.stop;
			}
			node.setTokenRange(first, last);
		}
		// empty children get a placeholder where they stand
		for (int i = 0; i < node.getChildCount(); i++) {
			TreeNode2 c = (TreeNode2) node.getChild(i);
			if (c.start != null)
				continue;
			TreeNode2 prev = i > 0 ? (TreeNode2) node.getChild(i - 1) : null;
			TreeNode2 next = i + 1 < node.getChildCount() ? (TreeNode2) node.getChild(i + 1) : null;
			// The placeholder made here is used by the after-token branches; the others make their
			// own.
			LinkedToken p = TokenType.placeholder();
			// Between two ranged siblings: before the next one.
			if (prev != null && prev.stop != null && next != null && next.start != null) {
				p = placeholderBefore(next.start);
			} else if (prev != null && prev.stop != null) {
				p.setTokenIndex(prev.stop.getTokenIndex());
				insertAfter(prev.stop, p, p);
			} else if (node.token != null && node.token == node.start) {
				p.setTokenIndex(node.token.getTokenIndex());
				insertAfter(node.token, p, p);
			} else if (node.start != null) {
				// Otherwise it goes before the node's start. When it was linked in, the node's
				// range grows to include it.
				p = placeholderBefore(node.start);
				if (node.start.getPrev() == p)
					node.start = p;
			} else
				continue;
			c.setTokenRange(p, p);
		}
	}

	private static boolean precedes(LinkedToken a, LinkedToken b) {
		// On equal indexes a placeholder comes first; for example, a placeholder at 7 precedes
		// token 7.
		return a.getTokenIndex() < b.getTokenIndex()
				|| a.getTokenIndex() == b.getTokenIndex() && a.getType() == GrammarParser.VIRTUAL_PLACEHOLDER && b.getType() != GrammarParser.VIRTUAL_PLACEHOLDER;
	}
}
