/*
 * Keeps a two-way registry between grammar token types and NodeKind values, and offers factories
 * for the operator and bracket tokens used when building expressions. The static block registers
 * each pairing at class load. fromCode maps a token type to its NodeKind, and applyType rewrites a
 * Token's type and text from a NodeKind; both throw IllegalArgumentException for keys that were
 * never registered. Apart from newKeyword, the factories build a new token object on each call and
 * never touch the registry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.GrammarParser;
import org.antlr.runtime.Token;

public class TokenTypes
{
    /**
     * Token type, boxed as Integer, to NodeKind; filled only by register and read by fromCode.
     */
    private static final Map typeByCode = new HashMap();
    /**
     * NodeKind to a LinkedToken holding the type and code text that applyType copies onto a token.
     */
    private static final Map codeByType = new HashMap();

    /**
     * This block must stay below the two map initializers, because static initializers run in
     * textual order and the maps would still be null here. ERROR_PREFIXES is declared last and is
     * not yet set while this block runs. That causes no problem, since only fromCode and applyType
     * read it.
     */
    static
    {
        register(GrammarParser.PLUS, "",
                 NodeKind.EMPTY_STATEMENT);

        register(GrammarParser.LAND, decode(""),
                 NodeKind.CONTEXT);

        register(GrammarParser.BAND, "",
                 NodeKind.FUNCTION_BODY);

        register(GrammarParser.BOR, "",
                 NodeKind.FUNCTION_ARGUMENTS);

        register(GrammarParser.BXOR, "",
                 NodeKind.ANONYMOUS_ARGUMENT);

        register(GrammarParser.DIV, "",
                 NodeKind.OVERLOADED_OPERATION);

        register(GrammarParser.EQUAL, decode(""),
                 NodeKind.FUNCTION_DECLARATION);

        register(GrammarParser.GE, decode(""),
                 NodeKind.VALUE_DECLARATION);

        register(GrammarParser.GT, "",
                 NodeKind.SYNCHRONIZED_CONTEXT);

        register(GrammarParser.LE, decode(""),
                 NodeKind.CONTEXT_DECLARATION);

        register(GrammarParser.LT, "",
                 NodeKind.DECLARATION_BODY);

        register(GrammarParser.MOD, "",
                 NodeKind.INCLUDE_STATEMENT);

        register(GrammarParser.STAR, "",
                 NodeKind.PERMISSION);

        register(GrammarParser.NOT_EQUAL, decode(""),
                 NodeKind.ANONYMOUS_CONTEXT);

        register(GrammarParser.LOR, decode(""),
                 NodeKind.ANONYMOUS_FUNCTION);

        register(GrammarParser.SL, decode(""),
                 NodeKind.INLINE_BLOCK);

        register(GrammarParser.SR, decode(""),
                 NodeKind.BLOCK);

        register(GrammarParser.BSR, decode(""),
                 NodeKind.APPLY_ARGUMENTS);

        register(GrammarParser.MINUS, "",
                 NodeKind.ABSTRACT);
    }

    /**
     * If a type or NodeKind is registered twice, the later call overwrites that map's entry, so
     * the two maps can then disagree.
     */
    private static void register(int type, String code, NodeKind n)
    {
        typeByCode.put( new Integer(type), n );
        codeByType.put( n, new LinkedToken(type, code) );
    }

    /**
     * A type never passed to register throws, with ERROR_PREFIXES[0] followed by the token's name
     * as the message.
     */
    public static NodeKind fromCode(int type)
    {
        NodeKind t = (NodeKind) typeByCode.get( new Integer(type) );
        if(t != null)
            return t;
        throw new IllegalArgumentException(ERROR_PREFIXES[0] + TreeFactory.tokenName(type));
    }

    /**
     * An unknown NodeKind throws before the token is touched. Otherwise both type and text are
     * replaced, so the token's text becomes the registered code.
     */
    public static void applyType(NodeKind n, Token token)
    {
        LinkedToken t = (LinkedToken) codeByType.get(n);
        if(t == null)
            throw new IllegalArgumentException(ERROR_PREFIXES[1] + n );
        token.setType(t.getType());
        token.setText(t.getText());
    }

    // the operators that new expressions are built with
    public static TokenType plus() {
        // Each call builds a new TokenType pairing the grammar type with its source text.
        return new TokenType(GrammarParser.PLUS, "+");
    }

    public static TokenType times() {
        return new TokenType(GrammarParser.STAR, "*");
    }

    public static TokenType divide() {
        return new TokenType(GrammarParser.DIV, "/");
    }

    public static TokenType remainder() {
        return new TokenType(GrammarParser.MOD, "%");
    }

    public static TokenType shiftLeft() {
        return new TokenType(GrammarParser.SL, "<<");
    }

    public static TokenType shiftRight() {
        return new TokenType(GrammarParser.SR, ">>");
    }

    public static TokenType unsignedShiftRight() {
        return new TokenType(GrammarParser.BSR, ">>>");
    }

    public static TokenType less() {
        return new TokenType(GrammarParser.LT, "<");
    }

    public static TokenType greater() {
        return new TokenType(GrammarParser.GT, ">");
    }

    public static TokenType lessEquals() {
        return new TokenType(GrammarParser.LE, "<=");
    }

    public static TokenType greaterEquals() {
        return new TokenType(GrammarParser.GE, ">=");
    }

    public static TokenType equalTo() {
        return new TokenType(GrammarParser.EQUAL, "==");
    }

    public static TokenType notEqual() {
        return new TokenType(GrammarParser.NOT_EQUAL, "!=");
    }

    public static TokenType bitAnd() {
        return new TokenType(GrammarParser.BAND, "&");
    }

    public static TokenType bitXor() {
        return new TokenType(GrammarParser.BXOR, "^");
    }

    public static TokenType bitOr() {
        return new TokenType(GrammarParser.BOR, "|");
    }

    public static TokenType and() {
        return new TokenType(GrammarParser.LAND, "&&");
    }

    public static TokenType or() {
        return new TokenType(GrammarParser.LOR, "||");
    }

    public static TokenType minus() {
        return new TokenType(GrammarParser.MINUS, "-");
    }

    public static TokenType complement() {
        return new TokenType(GrammarParser.BNOT, "~");
    }

    /**
     * The pre and post forms share the text "++" and differ only by token type, so the type alone
     * tells them apart; the same holds for "--".
     */
    public static TokenType preIncrement() {
        return new TokenType(GrammarParser.PRE_INC, "++");
    }

    public static TokenType preDecrement() {
        return new TokenType(GrammarParser.PRE_DEC, "--");
    }

    public static TokenType postIncrement() {
        return new TokenType(GrammarParser.POST_INC, "++");
    }

    public static TokenType postDecrement() {
        return new TokenType(GrammarParser.POST_DEC, "--");
    }

    public static TokenType assign() {
        return new TokenType(GrammarParser.ASSIGN, "=");
    }

    public static TokenType plusAssign() {
        return new TokenType(GrammarParser.PLUS_ASSIGN, "+=");
    }

    public static TokenType minusAssign() {
        return new TokenType(GrammarParser.MINUS_ASSIGN, "-=");
    }

    public static TokenType timesAssign() {
        return new TokenType(GrammarParser.STAR_ASSIGN, "*=");
    }

    public static TokenType divideAssign() {
        return new TokenType(GrammarParser.DIV_ASSIGN, "/=");
    }

    public static TokenType remainderAssign() {
        return new TokenType(GrammarParser.MOD_ASSIGN, "%=");
    }

    public static TokenType shiftLeftAssign() {
        return new TokenType(GrammarParser.SL_ASSIGN, "<<=");
    }

    public static TokenType shiftRightAssign() {
        return new TokenType(GrammarParser.SR_ASSIGN, ">>=");
    }

    public static TokenType unsignedShiftRightAssign() {
        return new TokenType(GrammarParser.BSR_ASSIGN, ">>>=");
    }

    public static TokenType bitAndAssign() {
        return new TokenType(GrammarParser.BAND_ASSIGN, "&=");
    }

    public static TokenType bitXorAssign() {
        return new TokenType(GrammarParser.BXOR_ASSIGN, "^=");
    }

    public static TokenType bitOrAssign() {
        return new TokenType(GrammarParser.BOR_ASSIGN, "|=");
    }

    /** The space after the new keyword. */
    public static LinkedToken newKeyword() {
        return TokenType.spaceToken();
    }

    /**
     * Brackets come back as LinkedToken rather than TokenType, with a fresh instance on each call.
     */
    public static LinkedToken openBracket() {
        return new LinkedToken(GrammarParser.LBRACK, "[");
    }

    public static LinkedToken closeBracket() {
        return new LinkedToken(GrammarParser.RBRACK, "]");
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        // Each character is XORed with one of five keys chosen by its index modulo 5, and the
        // result is interned.
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0: key = 126; break;
                case 1: key = 54; break;
                case 2: key = 5; break;
                case 3: key = 101; break;
                default: key = 82; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Index 0 prefixes fromCode's error message and index 1 prefixes applyType's; both are decoded
     * once during class initialization.
     */
    private static final String[] ERROR_PREFIXES = { decode(""), decode("") };
}
