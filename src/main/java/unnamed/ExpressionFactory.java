package unnamed;

import java.util.List;

import org.GrammarParser;

public class ExpressionFactory {

    public SerializableNode lookupNode(String s) {
        return Checks.findNode(s);
    }
    public SerializableNode lookupColumn(String s) {
        return Checks.findColumn(s);
    }
    public NodeSerializer createNodeSerializer() {
        return new TextNodeWriter();
    }
    public Parser createParser() {
        return new SourceParser();
    }

    public static String quote(String s) {
        int state = SyncRuntimeException.state;
        StringBuffer stringbuffer = new StringBuffer("".intern());
        for (int i = 0; i < s.length(); i++) {
            // a set state stops before the closing quote is written
            if (state != 0)
                return stringbuffer.toString();
            char c1 = s.charAt(i);
            String s1 = null;
            switch (c1) {
                case 10: // '\n'
                    s1 = strings[4];
                    break;

                case 13: // '\r'
                    s1 = strings[3];
                    break;

                case 9: // '\t'
                    s1 = strings[6];
                    break;

                case 34: // '"'
                    s1 = strings[2];
                    break;

                case 92: // '\\'
                    s1 = strings[5];
                    break;
            }
            if (s1 != null) {
                stringbuffer.append(s1);
                continue;
            } else {
                stringbuffer.append(c1);
            }
        }
        stringbuffer.append('"');
        return stringbuffer.toString();
    }

    public TreeElement createLinkedNode() {
        TreeNode2 nodeexpr1 = Checks.newExpressionTree();
        return new ExpressionBuilder(nodeexpr1);
    }
    public Script createScript(String s) {
        ArchiveWriter archivewriter = new ArchiveWriter(this);
        archivewriter.setOutputDir(s);
        return archivewriter;
    }

    public StringValuedNode createQuotedValue(String s) {
        TreeNode2 nodeexpr1 = TreeFactory.newNode(GrammarParser.STRING_LITERAL, quote(s));
        return new StringNode(nodeexpr1);
    }

    public IntValue intValue(int i) {
        TreeNode2 nodeexpr1 = TreeFactory.newNode(GrammarParser.DECIMAL_LITERAL, String.valueOf(i));
        return new IntegerNode(nodeexpr1);
    }

    public LongValue longValue(long l) {
        TreeNode2 nodeexpr1 = TreeFactory.newNode(GrammarParser.DECIMAL_LITERAL, String.valueOf(l));
        return new LongNode(nodeexpr1);
    }

    public NodeMarker defaultValue() {
        TreeNode2 nodeexpr1 = TreeFactory.newNode(GrammarParser.UNDEFINED, strings[12]);
        return new DefaultNode(nodeexpr1);
    }

    public BooleanValue booleanValue(boolean flag) {
        TreeNode2 nodeexpr1;
        if (SyncRuntimeException.state != 0)
            nodeexpr1 = TreeFactory.newNode(flag ? 1 : 0, strings[10]);
        else if (flag)
            nodeexpr1 = TreeFactory.newNode(GrammarParser.TRUE, strings[9]);
        else
            nodeexpr1 = TreeFactory.newNode(GrammarParser.FALSE, strings[10]);
        return new BooleanLiteral(nodeexpr1);
    }

    public NullLiteral nullLiteral() {
        TreeNode2 nodeexpr1 = TreeFactory.newNode(GrammarParser.NULL, strings[13]);
        return new NullNode(nodeexpr1);
    }

    public ThreeOperandNode makeBinaryPlus(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.plus(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryTimes(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.times(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryDivide(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.divide(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryRemainder(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.remainder(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryShiftLeft(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.shiftLeft(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryShiftRight(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.shiftRight(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryUnsignedShiftRight(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.unsignedShiftRight(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryLess(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.less(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryGreater(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.greater(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryLessEquals(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.lessEquals(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryGreaterEquals(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.greaterEquals(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryEqualTo(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.equalTo(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryNotEqual(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.notEqual(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryBitAnd(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.bitAnd(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryBitXor(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.bitXor(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryBitOr(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.bitOr(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryAnd(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.and(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryOr(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.or(),
                nodeelement1,
                nodeelement2
        );
    }

    public ThreeOperandNode makeBinaryMinus(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newBinary(
                TokenTypes.minus(),
                nodeelement1,
                nodeelement2
        );
    }

    public ExpressionNode fromSource(String s) {
        TreeNode2 nodeexpr1 = TreeParsers.parseChecked(s);
        nodeexpr1.setParent(null);
        return TreeWrapperFactory.wrap(nodeexpr1);
    }

    private TokenElement buildWrapped(TokenType token, ExpressionNode nodeelement1) {
        TreeNode2 nodeexpr1 = TreeFactory.newOperatorNode(token);
        TreeNode2 nodeexpr2 = toNode(nodeelement1);
        Checks.checkNode(strings[1], nodeexpr2);
        nodeexpr1.appendChild(nodeexpr2);
        return new TokenNode(nodeexpr1);
    }
    public TokenElement wrapPreIncrement(ExpressionNode nodeelement1) {
        return buildWrapped(TokenTypes.preIncrement(), nodeelement1);
    }

    public TokenElement wrapPreDecrement(ExpressionNode nodeelement1) {
        return buildWrapped(TokenTypes.preDecrement(), nodeelement1);
    }

    public TokenElement wrapPlus(ExpressionNode nodeelement1) {
        return buildWrapped(TokenTypes.plus(), nodeelement1);
    }

    public TokenElement wrapMinus(ExpressionNode nodeelement1) {
        return buildWrapped(TokenTypes.minus(), nodeelement1);
    }

    public TokenElement wrapComplement(ExpressionNode nodeelement1) {
        return buildWrapped(TokenTypes.complement(), nodeelement1);
    }

    private ConvertibleNode buildChild(TokenType token, ExpressionNode nodeelement1) {
        TreeNode2 nodeexpr1 = TreeFactory.newOperatorNode(token);
        TreeNode2 nodeexpr2 = toNode(nodeelement1);
        Checks.checkNode(strings[1], nodeexpr2);
        nodeexpr1.addChild(nodeexpr2);
        nodeexpr1.setPosition(nodeexpr2.getPosition());
        nodeexpr2.getLastToken().setType(token.getType());
        return new ConvertibleWrapper(nodeexpr1);
    }
    public ConvertibleNode childPostIncrement(ExpressionNode nodeelement1) {
        return buildChild(TokenTypes.postIncrement(), nodeelement1);
    }

    public ConvertibleNode childPostDecrement(ExpressionNode nodeelement1) {
        return buildChild(TokenTypes.postDecrement(), nodeelement1);
    }

    public NodeWithChildren createListExpr(ExpressionNode nodeelement1, List list) {
        int state = SyncRuntimeException.state;
        TreeNode2 nodeexpr1 = TreeFactory.newNode(GrammarParser.NEW, strings[0]);
        nodeexpr1.appendToken(TokenTypes.newKeyword());
        TreeNode2 nodeexpr2 = toNode(nodeelement1);
        Checks.checkNode(strings[1], nodeexpr2);
        nodeexpr1.appendChild(nodeexpr2);
        nodeexpr1.appendChild(TreeFactory.newDelimitedNode(GrammarParser.ARGUMENTS, GrammarParser.LPAREN, "", GrammarParser.RPAREN, ""));
        ChildListNode childlistnode = new ChildListNode(nodeexpr1);
        childlistnode.setNodeList(list);
        if (BaseTree.flag) {
            state++;
            SyncRuntimeException.state = state;
        }
        return childlistnode;
    }

    public ListExpression createInvocation(ExpressionNode nodeelement1, List list) {
        TreeNode2 nodeexpr1 = TreeFactory.newCompositeNode(GrammarParser.METHOD_CALL);
        TreeNode2 nodeexpr2 = toNode(nodeelement1);
        Checks.checkNode(strings[1], nodeexpr2);
        nodeexpr1.appendChild(nodeexpr2);
        nodeexpr1.appendChild(TreeFactory.newDelimitedNode(GrammarParser.ARGUMENTS, GrammarParser.LPAREN, "", GrammarParser.RPAREN, ""));
        TreeWrapper treewrapper = new TreeWrapper(nodeexpr1);
        treewrapper.setNodeList(list);
        return treewrapper;
    }

    public IndexExpression createIndexExpr(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        TreeNode2 nodeexpr1 = TreeFactory.newCompositeNode(GrammarParser.ARRAY_ACC);
        TreeNode2 nodeexpr2 = toNode(nodeelement1);
        Checks.checkNode(strings[8], nodeexpr2);
        nodeexpr1.appendChild(nodeexpr2);
        nodeexpr1.appendToken(TokenTypes.openBracket());
        TreeNode2 nodeexpr3 = toNode(nodeelement2);
        Checks.checkNode(strings[7], nodeexpr3);
        nodeexpr1.appendChild(nodeexpr3);
        nodeexpr1.appendToken(TokenTypes.closeBracket());
        return new LinkedNodeWrapper(nodeexpr1);
    }

    public AssignmentNode makeAssign(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.assign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignPlus(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.plusAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignMinus(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.minusAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignTimes(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.timesAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignDivide(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.divideAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignRemainder(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.remainderAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignShiftLeft(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.shiftLeftAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignShiftRight(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.shiftRightAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignUnsignedShiftRight(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.unsignedShiftRightAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignBitAnd(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.bitAndAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignBitXor(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.bitXorAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public AssignmentNode makeAssignBitOr(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        return Checks.newAssignment(
                TokenTypes.bitOrAssign(),
                nodeelement1,
                nodeelement2
        );
    }

    public BindingNode createStringExpr(ExpressionNode nodeelement1, String s) {
        TreeNode2 nodeexpr1 = Checks.newBinding(toNode(nodeelement1),
                TreeFactory.newNode(GrammarParser.IDENT, s)
        );
        return new BindingWrapper(nodeexpr1);
    }

    public TernaryExpression createTernary(ExpressionNode nodeelement1, ExpressionNode nodeelement2, ExpressionNode nodeelement3) {
        TreeNode2 nodeexpr1 = Checks.newTernary(toNode(nodeelement1),
                toNode(nodeelement2),
                toNode(nodeelement3)
        );
        return new ThreeOperandExpr(nodeexpr1);
    }

    private static TreeNode2 toNode(ExpressionNode nodeelement1) {
        return TreeFactory.toTree(nodeelement1);
    }

    public CompositeNode createComposite() {
        TreeNode2 nodeexpr1 = Checks.newComposite();
        return new DelegatingWrapper(nodeexpr1);
    }

    public ChildList createChildList() {
        TreeNode2 nodeexpr1 = Checks.newChildList();
        return new ChildNodeList(nodeexpr1);
    }

    public NodeSource createNodeSource() {
        TreeNode2 nodeexpr1 = Checks.newNodeSource();
        return new NodeSourceWrapper(nodeexpr1);
    }

    public Labeled createLabeled(String s) {
        TreeNode2 nodeexpr1 = TreeParsers.parseSpaced(s);
        return new TextNode2(nodeexpr1);
    }

    public Identifier createIdentifier(String s, int i) {

        int state = SyncRuntimeException.state;
        StringBuffer stringbuffer = new StringBuffer();
        try {
            if ((i & 0) != 0)
                stringbuffer.append('s');
            if(state == 0) {
                if ((i & 0) != 0)
                    stringbuffer.append('x');
            }
            if(state == 0) {
                if((i & 0) != 0)
                    stringbuffer.append('g');
            }
            if((i & 0) != 0)
                stringbuffer.append('i');
        } catch(SyncRuntimeException e) {
            throw e;
        }
        boolean t4 = false;
        String s1 = escapeIdentifier(s);
        String s2 = "" + s1 + "" + stringbuffer;
        TreeNode2 nodeexpr1 = TreeParsers.parseSpacedAlt(s2);
        IdentifierWrapper identif;
        identif = new IdentifierWrapper(nodeexpr1);
        try {
            if(state != 0) {
                t4 = !BaseTree.flag ? true : false;
                BaseTree.flag = t4;
            }
        } catch(SyncRuntimeException e) {
            throw e;
        }
        return identif;
    }

    private static String escapeIdentifier(String s) {
        int state = SyncRuntimeException.state;
        StringBuffer stringbuffer = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c1 = s.charAt(i);
            String s1 = null;
            try {
                if (state != 0)
                    return s;
                switch (c1) {
                    case 47: // '/'
                        s1 = strings[11];
                        break;
                }
            } catch (SyncRuntimeException syncruntimeexception) {
                throw syncruntimeexception;
            }
            if (s1 != null)
                stringbuffer.append(s1);
            else
                try {
                    if(state == 0)
                        stringbuffer.append(c1);
                } catch(SyncRuntimeException e) {
                    throw e;
                }
        }

        return stringbuffer.toString();
    }

    public PairedNode makePair(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        TreeNode2 nodeexpr1 = Checks.newPair(toNode(nodeelement1), toNode(nodeelement2));
        return new PairWrapper(nodeexpr1);
    }

    public NodeComparison makeComparison(ExpressionNode nodeelement1, ExpressionNode nodeelement2) {
        TreeNode2 nodeexpr1 = Checks.newComparison(toNode(nodeelement1), toNode(nodeelement2));
        return new NodeAccessor(nodeexpr1);
    }

    public Sequence createSequence() {
        TreeNode2 nodeexpr1 = Checks.newSequence();
        return new GenericNodeWrapper(nodeexpr1);
    }

    public Named createNamed(String s) {
        TreeNode2 nodeexpr1 = Checks.newNamed(s);
        return new TextNode(nodeexpr1);
    }

    public WrappedNodeHolder createWrapped(ExpressionNode nodeelement1) {
        TreeNode2 nodeexpr1 = Checks.newWrapped(toNode(nodeelement1));
        return new WrappedNodeWrapper(nodeexpr1);
    }

    public NamedNode createNamedNode(String s) {
        TreeNode2 nodeexpr1 = TreeParsers.parseStrict(s);
        return new IdentifierNode(nodeexpr1);
    }

    private static final String strings[];

    static {
        String as[] = new String[14];
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[0] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[1] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[2] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[3] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[4] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[5] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[6] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[7] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[8] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[9] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[10] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[11] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[12] = new String(chars).intern();
        }
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            as[13] = new String(chars).intern();
        }
        strings = as;
    }
}
