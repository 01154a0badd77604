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
