package unnamed;

import org.GrammarParser;
import org.antlr.runtime.Token;

/**
 * A kind of token (type and text) and the new tokens that changes to a tree put into the source.
 */
public class TokenType {
	private final int type;
	private final String text;

	public TokenType(int type, String text) {
		this.type = type;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	/** A new token of this kind. */
	public LinkedToken newToken() {
		return new LinkedToken(type, text);
	}

	/**
	 * Whitespace on the hidden channel: it prints with the source, but textOf leaves it out.
	 */
	private static LinkedToken hidden(String text) {
		LinkedToken t = new LinkedToken(GrammarParser.WS, text);
		t.setChannel(Token.HIDDEN_CHANNEL);
		return t;
	}

	/** The empty token that holds the place of an empty node in the token list. */
	static LinkedToken placeholder() {
		// Empty text on channel 999 prints nothing and is never read by textOf, yet it gives an
		// empty node a place in the token list.
		LinkedToken t = new LinkedToken(GrammarParser.VIRTUAL_PLACEHOLDER, "");
		t.setChannel(999);
		return t;
	}

	public static LinkedToken separatorToken() {
		// A real token on the default channel, so textOf counts it.
		return new LinkedToken(GrammarParser.COMMA, ",");
	}

	public static LinkedToken spaceToken() {
		return hidden(" ");
	}

	public static LinkedToken leadingToken() {
		return hidden(" ");
	}

	public static LinkedToken defaultValue() {
		return hidden(" ");
	}

	public static LinkedToken lineBreak() {
		// Typed NL, which removeTokens looks for when it deletes the line of a child.
		LinkedToken t = new LinkedToken(GrammarParser.NL, "\n");
		t.setChannel(Token.HIDDEN_CHANNEL);
		return t;
	}

	public static LinkedToken empty() {
		return placeholder();
	}

	public static LinkedToken emptyToken() {
		return placeholder();
	}

	/** Source text put in as it is. */
	public static LinkedToken ofText(String text) {
		// Any text, hidden like whitespace. Insertions use it for a line break plus indentation.
		return hidden(text);
	}

	public static LinkedToken create(String text) {
		return hidden(text);
	}

	public static LinkedToken constToken() {
		return new LinkedToken(GrammarParser.CONST, "const");
	}

	public static LinkedToken varToken() {
		return new LinkedToken(GrammarParser.VAR, "var");
	}
}
