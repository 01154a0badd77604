/*
 * Maps grammar token codes to TokenKind values, and maps each kind to a template token that
 * carries its code and literal text. The tables are filled once at class load through register.
 * forCode then reads them to turn a code into a kind, and applyTo reads them to stamp a kind's
 * code and text onto an existing parser token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.GrammarParser;
import org.antlr.runtime.Token;

public class TokenRegistry
{
private TokenRegistry(){}
/**
 * Keys are boxed Integers, which compare by value, so a lookup with a fresh Integer finds the
 * registered entry.
 */
private final static Map codeToKind = new HashMap();
private final static Map kindToToken = new HashMap();

/**
 * Registering the same code or kind again replaces the earlier mapping in that table.
 */
private static void register(int code, String lit, TokenKind kind)
	{
	codeToKind.put(new Integer(code), kind);
	kindToToken.put(kind, new LinkedToken(code, lit));
	}

/**
 * When ParserFlags.mode is 0, an unknown code raises IllegalArgumentException, and the message
 * names the code through TreeFactory.describeCode.
 */
public static TokenKind forCode(int code)
	{
	TokenKind kind = (TokenKind) codeToKind.get(new Integer(code));
	if (ParserFlags.mode == 0 && kind == null) {
			throw new IllegalArgumentException(strings[0] + TreeFactory.describeCode(code));
		}
	return kind;
	}

/**
 * In mode 0 the token's type and text are overwritten from the template. For example,
 * applyTo(TokenKind.NAME, t) gives t the type POST_DEC. An unregistered kind raises
 * IllegalArgumentException.
 */
public static void applyTo(TokenKind kind, Token token)
	{
	LinkedToken lt = (LinkedToken) kindToToken.get(kind);
	Token target = lt;
	if (ParserFlags.mode == 0) {
			if (lt == null)
				throw new IllegalArgumentException(strings[1] + kind);
			token.setType(lt.getType());
			target = token;
		}
	target.setText(lt.getText());
	}

private static final String[] strings;
static
	{
	strings = new String[2];
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 117;
				break;
			case 1:
				cipher = 111;
				break;
			case 2:
				cipher = 116;
				break;
			case 3:
				cipher = 43;
				break;
			default:
				cipher = 50;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[0] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 117;
				break;
			case 1:
				cipher = 111;
				break;
			case 2:
				cipher = 116;
				break;
			case 3:
				cipher = 43;
				break;
			default:
				cipher = 50;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[1] = decrypt;
	}
	}
/**
 * Runs after the map fields above are initialised, because static initialisers execute in source
 * order; register would fail on null maps if this block came first.
 */
static
	{
		{
		final char[] buffer = "".toCharArray();
		for (int index = 0, nMax = buffer.length; index < nMax; index++)
			{
			final char cipher;
			switch (index % 5)
				{
				case 0:
					cipher = 117;
					break;
				case 1:
					cipher = 111;
					break;
				case 2:
					cipher = 116;
					break;
				case 3:
					cipher = 43;
					break;
				default:
					cipher = 50;
					break;
				}
			buffer[index] ^= cipher;
			}
		final String decrypt = new String(buffer).intern();
		register(GrammarParser.POST_DEC, decrypt, TokenKind.NAME);
		}
		{
		final char[] buffer = "".toCharArray();
		for (int index = 0, nMax = buffer.length; index < nMax; index++)
			{
			final char cipher;
			switch (index % 5)
				{
				case 0:
					cipher = 117;
					break;
				case 1:
					cipher = 111;
					break;
				case 2:
					cipher = 116;
					break;
				case 3:
					cipher = 43;
					break;
				default:
					cipher = 50;
					break;
				}
			buffer[index] ^= cipher;
			}
		final String decrypt = new String(buffer).intern();
		register(GrammarParser.POST_INC, decrypt, TokenKind.NUMBER);
		}
	}
}
