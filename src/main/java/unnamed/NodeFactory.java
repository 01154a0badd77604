package unnamed;

public class NodeFactory {
    private static final String[] STRINGS;

    static {
        String[] strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
        STRINGS = strings;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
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
            case 20:
                return new ExpressionBuilder(base);
            case 24:
                return new ReferenceImpl(base);
            case 47:
                return new ExprTreeWrapper(base);
            case 48:
                return new ExprListNode(base);
            case 54:
                return new ValueExprNode(base);
            case 82:
                // fall through
            case 83:
                return new ChildNodeImpl(base);
            case 87:
                return new ValueChildNode(base);
            case 89:
                return new CastNode(base);
            case 90:
                return new TypedValueNode(base);
            case 93:
                return new EmptyNodeImpl(base);
            case 94:
                return new PlainExpressionNode(base);
            case 95:
                return new ListValueNode(base);
            case 96:
                return new SelectorTree(base);
            case 100:
                return new TernaryNode(base);
            case 103:
                return new ArgumentNode(base);
            case 104:
                return new LabelNodeImpl(base);
            case 105:
                return new TypedNodeAdapter(base);
        }

        throw new SyncRuntimeException(STRINGS[1] + TreeFactory.describe(base) + STRINGS[0]
                + ExpressionFactory.quote(TreeFactory.textOf(base)));
    }
}
