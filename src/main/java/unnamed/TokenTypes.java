package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.antlr.runtime.Token;

public class TokenTypes
{
    private static final Map typeByCode = new HashMap();
    private static final Map codeByType = new HashMap();

    static
    {
        register(153, "",
                 NodeKind.EMPTY_STATEMENT);

        register(136, decode(""),
                 NodeKind.CONTEXT);

        register(139, "",
                 NodeKind.FUNCTION_BODY);

        register(137, "",
                 NodeKind.FUNCTION_ARGUMENTS);

        register(138, "",
                 NodeKind.ANONYMOUS_ARGUMENT);

        register(155, "",
                 NodeKind.OVERLOADED_OPERATION);

        register(143, decode(""),
                 NodeKind.FUNCTION_DECLARATION);

        register(146, decode(""),
                 NodeKind.VALUE_DECLARATION);

        register(110, "",
                 NodeKind.SYNCHRONIZED_CONTEXT);

        register(145, decode(""),
                 NodeKind.CONTEXT_DECLARATION);

        register(144, "",
                 NodeKind.DECLARATION_BODY);

        register(156, "",
                 NodeKind.INCLUDE_STATEMENT);

        register(32, "",
                 NodeKind.PERMISSION);

        register(142, decode(""),
                 NodeKind.ANONYMOUS_CONTEXT);

        register(135, decode(""),
                 NodeKind.ANONYMOUS_FUNCTION);

        register(150, decode(""),
                 NodeKind.INLINE_BLOCK);

        register(151, decode(""),
                 NodeKind.BLOCK);

        register(152, decode(""),
                 NodeKind.APPLY_ARGUMENTS);

        register(154, "",
                 NodeKind.ABSTRACT);
    }

    private static void register(int type, String code, NodeKind n)
    {
        typeByCode.put( new Integer(type), n );
        codeByType.put( n, new LinkedToken(type, code) );
    }

    public static NodeKind fromCode(int type)
    {
        NodeKind t = (NodeKind) typeByCode.get( new Integer(type) );
        if(t != null)
            return t;
        throw new IllegalArgumentException(ERROR_PREFIXES[0] + TreeFactory.tokenName(type));
    }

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
        return new TokenType(153, "+");
    }

    public static TokenType times() {
        return new TokenType(32, "*");
    }

    public static TokenType divide() {
        return new TokenType(155, "/");
    }

    public static TokenType remainder() {
        return new TokenType(156, "%");
    }

    public static TokenType shiftLeft() {
        return new TokenType(150, "<<");
    }

    public static TokenType shiftRight() {
        return new TokenType(151, ">>");
    }

    public static TokenType unsignedShiftRight() {
        return new TokenType(152, ">>>");
    }

    public static TokenType less() {
        return new TokenType(144, "<");
    }

    public static TokenType greater() {
        return new TokenType(110, ">");
    }

    public static TokenType lessEquals() {
        return new TokenType(145, "<=");
    }

    public static TokenType greaterEquals() {
        return new TokenType(146, ">=");
    }

    public static TokenType equalTo() {
        return new TokenType(143, "==");
    }

    public static TokenType notEqual() {
        return new TokenType(142, "!=");
    }

    public static TokenType bitAnd() {
        return new TokenType(139, "&");
    }

    public static TokenType bitXor() {
        return new TokenType(138, "^");
    }

    public static TokenType bitOr() {
        return new TokenType(137, "|");
    }

    public static TokenType and() {
        return new TokenType(136, "&&");
    }

    public static TokenType or() {
        return new TokenType(135, "||");
    }

    public static TokenType minus() {
        return new TokenType(154, "-");
    }

    public static TokenType complement() {
        return new TokenType(140, "~");
    }

    public static TokenType preIncrement() {
        return new TokenType(37, "++");
    }

    public static TokenType preDecrement() {
        return new TokenType(38, "--");
    }

    public static TokenType postIncrement() {
        return new TokenType(35, "++");
    }

    public static TokenType postDecrement() {
        return new TokenType(36, "--");
    }

    public static TokenType assign() {
        return new TokenType(80, "=");
    }

    public static TokenType plusAssign() {
        return new TokenType(158, "+=");
    }

    public static TokenType minusAssign() {
        return new TokenType(159, "-=");
    }

    public static TokenType timesAssign() {
        return new TokenType(148, "*=");
    }

    public static TokenType divideAssign() {
        return new TokenType(149, "/=");
    }

    public static TokenType remainderAssign() {
        return new TokenType(157, "%=");
    }

    public static TokenType shiftLeftAssign() {
        return new TokenType(160, "<<=");
    }

    public static TokenType shiftRightAssign() {
        return new TokenType(161, ">>=");
    }

    public static TokenType unsignedShiftRightAssign() {
        return new TokenType(162, ">>>=");
    }

    public static TokenType bitAndAssign() {
        return new TokenType(163, "&=");
    }

    public static TokenType bitXorAssign() {
        return new TokenType(164, "^=");
    }

    public static TokenType bitOrAssign() {
        return new TokenType(169, "|=");
    }

    /** The space after the new keyword. */
    public static LinkedToken newKeyword() {
        return TokenType.spaceToken();
    }

    public static LinkedToken openBracket() {
        return new LinkedToken(116, "[");
    }

    public static LinkedToken closeBracket() {
        return new LinkedToken(117, "]");
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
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

    private static final String[] ERROR_PREFIXES = { decode(""), decode("") };
}
