package unnamed;

/**
 * The operator of a postfix expression (see TokenRegistry).
 */
public enum TokenKind {
	NAME, NUMBER
}
