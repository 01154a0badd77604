/*
 * Builds expression-tree nodes for a grammar-based source model. Each factory method makes a raw
 * TreeNode2 through TreeFactory, Checks or TreeParsers, attaches child trees converted from
 * ExpressionNode arguments, and returns the node inside a typed wrapper. Operand trees are passed
 * to Checks.checkNode before they are attached, and literal text comes from a private table of
 * fourteen strings built once in the static initializer. Several methods read or change two shared
 * static values, SyncRuntimeException.state and BaseTree.flag: createIdentifier flips the flag
 * while the state is nonzero, createListExpr raises the state while the flag is set, and a nonzero
 * state changes what quote, escapeIdentifier and booleanValue produce.
 */
package unnamed;

import java.util.List;

import org.GrammarParser;

/**
 * Keeps no instance fields; its only state is the static strings table plus the shared static
 * values it reads, so calls made through different instances see the same state.
 */
public class ExpressionFactory {

    /**
     * Both lookups hand the text straight to Checks and return its result as is, with no caching
     * or validation added here.
     */
    public SerializableNode lookupNode(String s) {
        return Checks.findNode(s);
    }
    public SerializableNode lookupColumn(String s) {
        return Checks.findColumn(s);
    }
    /**
     * Each call builds a new TextNodeWriter, and createParser likewise builds a new SourceParser
     * on every call.
     */
    public NodeSerializer createNodeSerializer() {
        return new TextNodeWriter();
    }
    public Parser createParser() {
        return new SourceParser();
    }

    /**
     * Escapes text for a string literal: newline, carriage return, tab, double quote and backslash
     * are each replaced by a table entry, every other character is copied, and a closing double
     * quote is appended. The state is read once at entry, so a change made during the loop is not
     * seen. With a nonzero state, a non-empty input returns only the seed text, because the check
     * fires before the first character is handled; an empty input skips the loop and still gets
     * the closing quote.
     */
    public static String quote(String s) {
        int state = SyncRuntimeException.state;
        StringBuffer stringbuffer = new StringBuffer("".intern());
        for (int i = 0; i < s.length(); i++) {
            // a set state stops before the closing quote is written
            if (state != 0)
                return stringbuffer.toString();
            char c1 = s.charAt(i);
            String s1 = null;
            // Characters are matched by their numeric value, so only these five are replaced;
            // other control characters pass through unchanged. Example with state 0: input a, tab,
            // b yields a, then table entry 6, then b, then the closing quote.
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
            // A replacement skips the raw character through continue and the else branch copies
            // it, so each input character adds exactly one piece of output.
            if (s1 != null) {
                stringbuffer.append(s1);
                continue;
            } else {
                stringbuffer.append(c1);
            }
        }
        // Added once after the loop; the early return inside the loop is the only path that leaves
        // it off.
        stringbuffer.append('"');
        return stringbuffer.toString();
    }

    /**
     * The fresh tree from Checks.newExpressionTree is wrapped in an ExpressionBuilder and handed
     * back as a TreeElement.
     */
    public TreeElement createLinkedNode() {
        TreeNode2 node = Checks.newExpressionTree();
        return new ExpressionBuilder(node);
    }
    /**
     * The ArchiveWriter is given this factory at construction and s as its output directory, then
     * returned typed as a Script.
     */
    public Script createScript(String s) {
        ArchiveWriter archivewriter = new ArchiveWriter(this);
        archivewriter.setOutputDir(s);
        return archivewriter;
    }

    /**
     * The node text is the escaped form produced by quote, not s as given, so the shared state
     * also affects this text.
     */
    public StringValuedNode createQuotedValue(String s) {
        TreeNode2 node = TreeFactory.newNode(GrammarParser.STRING_LITERAL, quote(s));
        return new StringNode(node);
    }

    /**
     * The node text is the decimal form of i, so -42 is stored as the text -42 inside one
     * DECIMAL_LITERAL node rather than as a unary minus applied to a literal.
     */
    public IntValue intValue(int i) {
        TreeNode2 node = TreeFactory.newNode(GrammarParser.DECIMAL_LITERAL, String.valueOf(i));
        return new IntegerNode(node);
    }

    /**
     * Same as intValue but for long; String.valueOf adds no L suffix, so 5L is stored as the text
     * 5 under the DECIMAL_LITERAL type.
     */
    public LongValue longValue(long l) {
        TreeNode2 node = TreeFactory.newNode(GrammarParser.DECIMAL_LITERAL, String.valueOf(l));
        return new LongNode(node);
    }

    public NodeMarker defaultValue() {
        TreeNode2 node = TreeFactory.newNode(GrammarParser.UNDEFINED, strings[12]);
        return new DefaultNode(node);
    }

    /**
     * With the shared state at zero, true maps to a TRUE node with table entry 9 and false to a
     * FALSE node with entry 10.
     */
    public BooleanValue booleanValue(boolean flag) {
        TreeNode2 node;
        // With a nonzero state the grammar types are bypassed: the node type is the number 1 or 0
        // taken from the flag, and the text is entry 10 for both values.
        if (SyncRuntimeException.state != 0)
            node = TreeFactory.newNode(flag ? 1 : 0, strings[10]);
        else if (flag)
            node = TreeFactory.newNode(GrammarParser.TRUE, strings[9]);
        else
            node = TreeFactory.newNode(GrammarParser.FALSE, strings[10]);
        return new BooleanLiteral(node);
    }

    public NullLiteral nullLiteral() {
        TreeNode2 node = TreeFactory.newNode(GrammarParser.NULL, strings[13]);
        return new NullNode(node);
    }

    /**
     * Each makeBinary method differs only in the operator token it takes from TokenTypes;
     * Checks.newBinary receives the operator first, then left and right in the order given, so
     * swapping arguments changes the tree for operators such as minus, divide or shiftLeft.
     */
    public ThreeOperandNode makeBinaryPlus(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.plus(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryTimes(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.times(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryDivide(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.divide(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryRemainder(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.remainder(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryShiftLeft(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.shiftLeft(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryShiftRight(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.shiftRight(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryUnsignedShiftRight(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.unsignedShiftRight(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryLess(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.less(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryGreater(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.greater(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryLessEquals(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.lessEquals(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryGreaterEquals(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.greaterEquals(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryEqualTo(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.equalTo(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryNotEqual(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.notEqual(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryBitAnd(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.bitAnd(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryBitXor(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.bitXor(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryBitOr(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.bitOr(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryAnd(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.and(),
                left,
                right
        );
    }

    public ThreeOperandNode makeBinaryOr(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.or(),
                left,
                right
        );
    }

    /**
     * Works the same way as the other binary builders; its token comes from TokenTypes.minus,
     * which wrapMinus also uses for the one-operand form.
     */
    public ThreeOperandNode makeBinaryMinus(ExpressionNode left, ExpressionNode right) {
        return Checks.newBinary(
                TokenTypes.minus(),
                left,
                right
        );
    }

    /**
     * Parses s through TreeParsers.parseChecked, detaches the root and hands it to
     * TreeWrapperFactory.wrap for the typed result.
     */
    public ExpressionNode fromSource(String s) {
        TreeNode2 node = TreeParsers.parseChecked(s);
        // Clearing the parent leaves the returned expression unattached to any parent node the
        // parser may have set.
        node.setParent(null);
        return TreeWrapperFactory.wrap(node);
    }

    /**
     * Shared by the prefix wrap methods: makes an operator node for the token, converts the
     * operand, checks it against table entry 1 and appends it as the single child of the operator
     * node.
     */
    private TokenElement buildWrapped(TokenType token, ExpressionNode operand) {
        TreeNode2 node = TreeFactory.newOperatorNode(token);
        TreeNode2 operandNode = toNode(operand);
        Checks.checkNode(strings[1], operandNode);
        node.appendChild(operandNode);
        return new TokenNode(node);
    }
    public TokenElement wrapPreIncrement(ExpressionNode operand) {
        return buildWrapped(TokenTypes.preIncrement(), operand);
    }

    public TokenElement wrapPreDecrement(ExpressionNode operand) {
        return buildWrapped(TokenTypes.preDecrement(), operand);
    }

    /**
     * wrapPlus and wrapMinus reuse the same plus and minus tokens as the binary builders; what
     * sets them apart is that the node built here holds one operand instead of two.
     */
    public TokenElement wrapPlus(ExpressionNode operand) {
        return buildWrapped(TokenTypes.plus(), operand);
    }

    public TokenElement wrapMinus(ExpressionNode operand) {
        return buildWrapped(TokenTypes.minus(), operand);
    }

    public TokenElement wrapComplement(ExpressionNode operand) {
        return buildWrapped(TokenTypes.complement(), operand);
    }

    /**
     * Used for the postfix forms. Unlike buildWrapped it adds the operand with addChild, copies
     * the operand's position onto the operator node and retypes the operand's last token to the
     * operator's type. Example: for x++ the operator node takes the position of x, and the last
     * token of x gets the postIncrement type.
     */
    private ConvertibleNode buildChild(TokenType token, ExpressionNode operand) {
        TreeNode2 node = TreeFactory.newOperatorNode(token);
        TreeNode2 operandNode = toNode(operand);
        Checks.checkNode(strings[1], operandNode);
        node.addChild(operandNode);
        // Taking the operand's position places the postfix node where its operand is.
        node.setPosition(operandNode.getPosition());
        // This changes a token inside the operand tree returned by toNode, not a token of the new
        // operator node.
        operandNode.getLastToken().setType(token.getType());
        return new ConvertibleWrapper(node);
    }
    public ConvertibleNode childPostIncrement(ExpressionNode operand) {
        return buildChild(TokenTypes.postIncrement(), operand);
    }

    public ConvertibleNode childPostDecrement(ExpressionNode operand) {
        return buildChild(TokenTypes.postDecrement(), operand);
    }

    /**
     * Builds a NEW node whose children are, in order, the keyword token, the checked type tree and
     * a parenthesised ARGUMENTS node; the ChildListNode wrapper then receives list through
     * setNodeList.
     */
    public NodeWithChildren createListExpr(ExpressionNode type, List list) {
        // The state is read at entry and written back plus one only when BaseTree.flag is set, so
        // each such call raises the shared state by one over the value read here.
        int state = SyncRuntimeException.state;
        TreeNode2 node = TreeFactory.newNode(GrammarParser.NEW, strings[0]);
        node.appendToken(TokenTypes.newKeyword());
        TreeNode2 typeNode = toNode(type);
        Checks.checkNode(strings[1], typeNode);
        node.appendChild(typeNode);
        node.appendChild(TreeFactory.newDelimitedNode(GrammarParser.ARGUMENTS, GrammarParser.LPAREN, "", GrammarParser.RPAREN, ""));
        ChildListNode expression = new ChildListNode(node);
        expression.setNodeList(list);
        // Example: with state 0 and the flag set, the state becomes 1 after this call, and later
        // calls to quote, escapeIdentifier and booleanValue take their nonzero branches.
        if (BaseTree.flag) {
            state++;
            SyncRuntimeException.state = state;
        }
        return expression;
    }

    /**
     * Same shape as createListExpr without the keyword or the state change: a METHOD_CALL
     * composite holds the checked target and then an ARGUMENTS node, and the list goes to the
     * TreeWrapper.
     */
    public ListExpression createInvocation(ExpressionNode target, List list) {
        TreeNode2 node = TreeFactory.newCompositeNode(GrammarParser.METHOD_CALL);
        TreeNode2 targetNode = toNode(target);
        Checks.checkNode(strings[1], targetNode);
        node.appendChild(targetNode);
        node.appendChild(TreeFactory.newDelimitedNode(GrammarParser.ARGUMENTS, GrammarParser.LPAREN, "", GrammarParser.RPAREN, ""));
        TreeWrapper call = new TreeWrapper(node);
        call.setNodeList(list);
        return call;
    }

    /**
     * Children are added in source order, target, open bracket, index, close bracket, so a[i]
     * keeps its brackets around the index; target and index are checked with different table
     * entries, 8 and 7.
     */
    public IndexExpression createIndexExpr(ExpressionNode target, ExpressionNode index) {
        TreeNode2 node = TreeFactory.newCompositeNode(GrammarParser.ARRAY_ACC);
        TreeNode2 targetNode = toNode(target);
        Checks.checkNode(strings[8], targetNode);
        node.appendChild(targetNode);
        node.appendToken(TokenTypes.openBracket());
        TreeNode2 indexNode = toNode(index);
        Checks.checkNode(strings[7], indexNode);
        node.appendChild(indexNode);
        node.appendToken(TokenTypes.closeBracket());
        return new LinkedNodeWrapper(node);
    }

    /**
     * Each makeAssign method passes its own assignment token, then left and right in the order
     * given, to Checks.newAssignment; they differ only in that token.
     */
    public AssignmentNode makeAssign(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.assign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignPlus(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.plusAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignMinus(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.minusAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignTimes(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.timesAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignDivide(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.divideAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignRemainder(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.remainderAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignShiftLeft(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.shiftLeftAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignShiftRight(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.shiftRightAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignUnsignedShiftRight(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.unsignedShiftRightAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignBitAnd(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.bitAndAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignBitXor(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.bitXorAssign(),
                left,
                right
        );
    }

    public AssignmentNode makeAssignBitOr(ExpressionNode left, ExpressionNode right) {
        return Checks.newAssignment(
                TokenTypes.bitOrAssign(),
                left,
                right
        );
    }

    /**
     * Joins the target tree with a new IDENT node whose text is s exactly as given, with no
     * escaping, through Checks.newBinding.
     */
    public BindingNode createStringExpr(ExpressionNode target, String s) {
        TreeNode2 node = Checks.newBinding(toNode(target),
                TreeFactory.newNode(GrammarParser.IDENT, s)
        );
        return new BindingWrapper(node);
    }

    /**
     * The three operands are converted in the order condition, true branch, false branch and
     * passed to Checks.newTernary in that same order.
     */
    public TernaryExpression createTernary(ExpressionNode condition, ExpressionNode whenTrue, ExpressionNode whenFalse) {
        TreeNode2 node = Checks.newTernary(toNode(condition),
                toNode(whenTrue),
                toNode(whenFalse)
        );
        return new ThreeOperandExpr(node);
    }

    /**
     * The single conversion point from ExpressionNode to raw tree for the builders here that
     * attach operands themselves; the binary and assignment builders pass ExpressionNode values to
     * Checks directly.
     */
    private static TreeNode2 toNode(ExpressionNode element) {
        return TreeFactory.toTree(element);
    }

    /**
     * This builder, createChildList and createNodeSource take no operands; each wraps a fresh node
     * from its own Checks method.
     */
    public CompositeNode createComposite() {
        TreeNode2 node = Checks.newComposite();
        return new DelegatingWrapper(node);
    }

    public ChildList createChildList() {
        TreeNode2 node = Checks.newChildList();
        return new ChildNodeList(node);
    }

    public NodeSource createNodeSource() {
        TreeNode2 node = Checks.newNodeSource();
        return new NodeSourceWrapper(node);
    }

    /**
     * The node's shape comes from parsing s with parseSpaced rather than from a fixed token type.
     */
    public Labeled createLabeled(String s) {
        TreeNode2 node = TreeParsers.parseSpaced(s);
        return new TextNode2(node);
    }

    /**
     * Parses the escaped form of s into an IdentifierWrapper. Afterwards, if the state read at
     * entry is nonzero, BaseTree.flag is inverted, so successive calls alternate it while the
     * state stays nonzero.
     */
    public Identifier createIdentifier(String s, int i) {

        // Read once here; the later flag update tests this same value even if the state changes
        // during the call.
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
        // Escaping comes first, so the text parsed below already has each slash replaced by table
        // entry 11.
        String s1 = escapeIdentifier(s);
        String s2 = "" + s1 + "" + stringbuffer;
        TreeNode2 node = TreeParsers.parseSpacedAlt(s2);
        IdentifierWrapper identif;
        identif = new IdentifierWrapper(node);
        try {
            if(state != 0) {
                // Example: a false flag becomes true, then false again on the next call; with
                // state 0 the flag is left alone.
                t4 = !BaseTree.flag ? true : false;
                BaseTree.flag = t4;
            }
        } catch(SyncRuntimeException e) {
            throw e;
        }
        return identif;
    }

    /**
     * Replaces each slash with table entry 11 and copies every other character. When the shared
     * state is nonzero, the first iteration returns s unchanged, so no escaping happens; an empty
     * s skips the loop and returns the text of the unused buffer.
     */
    private static String escapeIdentifier(String s) {
        int state = SyncRuntimeException.state;
        StringBuffer stringbuffer = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c1 = s.charAt(i);
            String s1 = null;
            try {
                if (state != 0)
                    return s;
                // Only the slash, matched by its numeric value, has a replacement here; no other
                // character is changed.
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

    /**
     * Name and value trees are converted and passed to Checks.newPair in that order;
     * makeComparison does the same with left and right for Checks.newComparison.
     */
    public PairedNode makePair(ExpressionNode name, ExpressionNode value) {
        TreeNode2 node = Checks.newPair(toNode(name), toNode(value));
        return new PairWrapper(node);
    }

    public NodeComparison makeComparison(ExpressionNode left, ExpressionNode right) {
        TreeNode2 node = Checks.newComparison(toNode(left), toNode(right));
        return new NodeAccessor(node);
    }

    public Sequence createSequence() {
        TreeNode2 node = Checks.newSequence();
        return new GenericNodeWrapper(node);
    }

    /**
     * Passes s straight to Checks.newNamed, unlike createNamedNode, which parses s with
     * parseStrict.
     */
    public Named createNamed(String s) {
        TreeNode2 node = Checks.newNamed(s);
        return new TextNode(node);
    }

    /**
     * Wraps one converted expression tree through Checks.newWrapped.
     */
    public WrappedNodeHolder createWrapped(ExpressionNode expression) {
        TreeNode2 node = Checks.newWrapped(toNode(expression));
        return new WrappedNodeWrapper(node);
    }

    public NamedNode createNamedNode(String s) {
        TreeNode2 node = TreeParsers.parseStrict(s);
        return new IdentifierNode(node);
    }

    /**
     * Table of fourteen literal texts used as node text, check labels and escape replacements;
     * each index is fixed by its callers above, for example 1 for operand checks, 9 and 10 for
     * boolean text and 0 for the NEW node.
     */
    private static final String strings[];

    static {
        // Each of the fourteen blocks below builds one entry the same way and stores it at its own
        // index; the array is assigned to strings only after all of them are filled.
        String as[] = new String[14];
        {
            char[] chars = "".toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                // Each character is XORed with one of five keys picked by its position modulo 5,
                // so positions 0, 5 and 10 share the case-0 key and position 7 uses the case-2
                // key.
                switch (k % 5) {
                    case 0: key = 53; break;
                    case 1: key = 108; break;
                    case 2: key = 76; break;
                    case 3: key = 50; break;
                    default: key = 60; break;
                }
                // XOR of a char with an int yields an int, so the cast back to char is needed; the
                // result replaces the character in the array from toCharArray, which is a fresh
                // copy.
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
        // Assigning the final field once at the end of the static block means no method reads a
        // partly filled table.
        strings = as;
    }
}
