/*
 * Static helpers over TreeNode2 and LinkedToken. They build parsers, name token types, create
 * real, empty and enclosed nodes, append block statements with matching indentation, and read or
 * quote token text. Many methods only forward to one another or to TreeUtil.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.GrammarParser;
import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;

/**
 * Creating, finding and reading tree nodes.
 */
public class TreeFactory {
	public static GrammarParser createParser(Reader source) {
		try {
			return TreeUtil.createParser(new ANTLRReaderStream(source));
		} catch (IOException e) {
			throw new SyncRuntimeException(e);
		}
	}

	public static TreeException parseError(String text, GrammarParser parser, RecognitionException e) {
		return TreeUtil.syntaxError(text, parser, e);
	}

	public static String tokenName(int type) {
		if (type == Token.EOF)
			return "EOF";
		// Types outside the parser's name table print as their number; for example, -5 gives "-5".
		return type >= 0 && type < GrammarParser.tokenNames.length ? GrammarParser.tokenNames[type] : String.valueOf(type);
	}

	public static String describeCode(int type) {
		return tokenName(type);
	}

	public static String describe(TreeNode2 node) {
		return node == null ? "null" : tokenName(node.getType()) + " " + node.toSource();
	}

	/** The first child of the type, or null. */
	public static TreeNode2 findChild(TreeNode2 node, int type) {
		for (int i = 0; i < node.getChildCount(); i++)
			if (node.getChild(i).getType() == type)
				return (TreeNode2) node.getChild(i);
		return null;
	}

	public static TreeNode2 childAt(TreeNode2 node, int type) {
		return findChild(node, type);
	}

	public static void checkType(int expected, int actual) {
		if (expected != actual)
			throw new IllegalArgumentException(tokenName(expected) + " expected, not " + tokenName(actual));
	}

	/** A node for a new token. */
	public static TreeNode2 newNode(int type, String text) {
		return TreeUtil.createNode(type, text);
	}

	public static TreeNode2 createNode(int type, String text) {
		return TreeUtil.createNode(type, text);
	}

	public static TreeNode2 createFromToken(LinkedToken token) {
		return new TreeNode2(token);
	}

	public static TreeNode2 newOperatorNode(TokenType type) {
		return new TreeNode2(type.newToken());
	}

	/** An empty imaginary node, its place held by a placeholder token. */
	public static TreeNode2 createOfType(int type) {
		// The placeholder is both the first and the last token, so the empty node keeps a place in
		// the token list where children can later go.
		TreeNode2 node = TreeNode2.imaginary(type, tokenName(type));
		LinkedToken p = TokenType.placeholder();
		node.setTokenRange(p, p);
		return node;
	}

	public static TreeNode2 createLeaf(int type) {
		return createOfType(type);
	}

	public static TreeNode2 newCompositeNode(int type) {
		return createOfType(type);
	}

	/** An imaginary node whose source is an opening and a closing token. */
	public static TreeNode2 createEnclosed(int type, int openType, String open, int closeType, String close) {
		TreeNode2 node = TreeNode2.imaginary(type, tokenName(type));
		// Only the two tokens are linked, opening to closing, so a child inserted into the empty
		// node goes between them.
		LinkedToken first = new LinkedToken(openType, open), last = new LinkedToken(closeType, close);
		first.setNext(last);
		node.setTokenRange(first, last);
		return node;
	}

	public static TreeNode2 newDelimitedNode(int type, int openType, String open, int closeType, String close) {
		return createEnclosed(type, openType, open, closeType, close);
	}

	/** The tree node of an expression wrapper. */
	public static TreeNode2 toTree(ExpressionNode expression) {
		return BaseTree.unwrap(expression);
	}

	/** Appends a statement to a block, on a line of its own, indented like the block's statements. */
	public static void attach(TreeNode2 parent, TreeNode2 child) {
		LinkedToken first = child.getStartToken();
		// Only statements that do not start with a space token are re-indented, and only inside a
		// parent that has source.
		if (first != null && !TreeUtil.isSpace(first) && parent.getStartToken() != null) {
			String lineStart;
			// The line start, a break plus indentation, is copied from before the last statement.
			// For an empty block it is built from the block's own indentation plus one tab.
			if (parent.getChildCount() > 0)
				lineStart = TreeUtil.lineStartBefore(parent.lastChild().getStartToken());
			else {
				lineStart = "\n" + TreeUtil.indentOf(parent.getStartToken()) + "\t";
			}
			if (lineStart != null) {
				// The indentation is everything after the last line break; for example, "\n\t\t"
				// gives two tabs. It is added after every line break in the child's hidden tokens,
				// so the child's inner lines shift with it.
				String indent = lineStart.substring(lineStart.lastIndexOf('\n') + 1);
				for (LinkedToken t = first; t != null; t = t.getNext()) {
					if (t.getChannel() != Token.DEFAULT_CHANNEL && t.getText().indexOf('\n') >= 0)
						t.setText(t.getText().replace("\n", "\n" + indent));
					if (t == child.getStopToken())
						break;
				}
				// The line start becomes the child's first token, so appendChild places it ahead
				// of the statement.
				LinkedToken space = TokenType.ofText(lineStart);
				space.setNext(first);
				child.setTokenRange(space, child.getStopToken());
			}
		}
		parent.appendChild(child);
	}

	public static void insertChild(TreeNode2 parent, int index, TreeNode2 child) {
		parent.insertChild(index, child);
	}

	/** The text of the node's tokens, hidden ones left out. */
	public static String textOf(TreeNode2 node) {
		StringBuilder b = new StringBuilder();
		for (LinkedToken t = node.getStartToken(); t != null; t = t.getNext()) {
			// Hidden tokens and tokens without text are skipped. The loop ends at the stop token,
			// or at the end of the list if the stop token is never reached.
			if (t.getChannel() == Token.DEFAULT_CHANNEL && t.getText() != null)
				b.append(t.getText());
			if (t == node.getStopToken())
				break;
		}
		return b.toString();
	}

	public static String nameText(TreeNode2 node) {
		return textOf(node);
	}

	public static String descriptorText(TreeNode2 node) {
		return textOf(node);
	}

	public static String refText(TreeNode2 node) {
		return textOf(node);
	}

	public static String nameOf(TreeNode2 node) {
		return textOf(node);
	}

	public static String contentOf(TreeNode2 node) {
		return textOf(node);
	}

	/** The value of a string literal, without its quotes. */
	public static String stringValue(TreeNode2 node) {
		String text = node.getText();
		// Strips the first and last characters as quotes. A text shorter than two characters comes
		// back unchanged.
		return text.length() >= 2 ? unescape(text.substring(1, text.length() - 1)) : text;
	}

	private static String unescape(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A backslash before n, r or t gives the control character. Before any other character
			// the backslash is dropped, so \" gives ". A trailing lone backslash is kept.
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				b.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 't' ? '\t' : n);
			} else
				b.append(c);
		}
		return b.toString();
	}

	/** A string literal for the value. */
	public static String stringLiteral(String value) {
		// Escapes line breaks, tabs, double quotes and backslashes, the reverse of stringValue for
		// those characters, and wraps the result in double quotes.
		StringBuilder b = new StringBuilder("\"");
		for (char c : value.toCharArray()) {
			switch (c) {
			case '\n':
				b.append("\\n");
				break;
			case '\r':
				b.append("\\r");
				break;
			case '\t':
				b.append("\\t");
				break;
			case '"':
			case '\\':
				b.append('\\').append(c);
				break;
			default:
				b.append(c);
			}
		}
		return b.append('"').toString();
	}

	public static void setNodeText(TreeNode2 node, String text) {
		// Changes the token's text in place, so source written from the token list shows the
		// change.
		node.getTokenNode().setText(text);
	}

	/** The node's source as written. */
	public static String format(TreeNode2 node) {
		return node.toSource();
	}
}
