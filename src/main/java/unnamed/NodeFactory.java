/*
 * Chooses a wrapper class for a parsed tree node from its grammar type, so callers get a typed
 * view of any node they read back. Each recognized type maps to exactly one class, and an
 * unrecognized type ends in an exception rather than a generic wrapper.
 */
package unnamed;

import org.GrammarParser;

public class NodeFactory {
    private static final String[] STRINGS;

    static {
        String[] strings = new String[2];
        // Built once at class load and used only as pieces of the error message in createNode.
        strings[0] = decode("");
        strings[1] = decode("");
        STRINGS = strings;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Keys cycle with period five: index 9 gives 9 % 5 = 4, which takes the default key
            // 87.
            switch (i % 5) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Gets the appropriate object for the given ANTLR tree node, based on type.
     */
    static public TreeRef createNode(TreeNode2 base) {
        switch (base.getType()) {
            // BLOCK is the only type mapped to ExpressionBuilder, though that class's constructor
            // also accepts SWITCH_STATEMENT_LIST.
            case GrammarParser.BLOCK:
                return new ExpressionBuilder(base);
            case GrammarParser.EXPR_STMNT:
                return new ReferenceImpl(base);
            case GrammarParser.FOR_EACH:
                return new ExprTreeWrapper(base);
            case GrammarParser.FOR_IN:
                return new ExprListNode(base);
            case GrammarParser.DEFAULT_XML_NAMESPACE:
                return new ValueExprNode(base);
            // VAR and CONST share one wrapper, so callers cannot tell them apart by wrapper class
            // alone.
            case GrammarParser.VAR:
                // fall through
            case GrammarParser.CONST:
                return new ChildNodeImpl(base);
            case GrammarParser.IF:
                return new ValueChildNode(base);
            case GrammarParser.THROW:
                return new CastNode(base);
            case GrammarParser.TRY:
                return new TypedValueNode(base);
            case GrammarParser.RETURN:
                return new EmptyNodeImpl(base);
            case GrammarParser.CONTINUE:
                return new PlainExpressionNode(base);
            case GrammarParser.BREAK:
                return new ListValueNode(base);
            case GrammarParser.SWITCH:
                return new SelectorTree(base);
            case GrammarParser.FOR:
                return new TernaryNode(base);
            case GrammarParser.WHILE:
                return new ArgumentNode(base);
            case GrammarParser.DO:
                return new LabelNodeImpl(base);
            case GrammarParser.WITH:
                return new TypedNodeAdapter(base);
        }

        // Reached for every type without a case; the message joins the stored strings,
        // TreeFactory's description of the node and its quoted text.
        throw new SyncRuntimeException(STRINGS[1] + TreeFactory.describe(base) + STRINGS[0]
                + ExpressionFactory.quote(TreeFactory.textOf(base)));
    }
}
