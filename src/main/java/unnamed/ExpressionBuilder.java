/*
 * Builds expression nodes and attaches each one to the block or switch-statement-list node it
 * wraps, then returns a typed wrapper around the new node. Most builders follow one path: a Checks
 * helper makes the node from text or from another element's tree, some then get an empty token
 * plus a fresh child through appendEmptyChild, attachToRoot hangs the node on the wrapped tree,
 * and the matching wrapper class is returned. The constructor rejects any other node type, so
 * every builder works on a valid container. getChildNodes reads the children back through
 * NodeFactory, which picks wrappers by node type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.GrammarParser;

/**
 * Wraps an expression node and builds child expressions that are attached to it.
 */
public class ExpressionBuilder extends BaseTree implements TreeElement {
    private static final String[] STRINGS;

    static {
        // Filled once at class load; index 0 prefixes the rejection message in validateNodeType
        // and index 1 prefixes the token text built by emitSource.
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
            // Keys cycle every five characters, so index 5 reuses the key of index 0, which is
            // 124.
            switch (i % 5) {
                case 0:
                    key = 124;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public ExpressionBuilder(TreeNode2 tree) {
        super(tree);
        // Checked right after super, so no caller ever receives a builder around a node of the
        // wrong type.
        validateNodeType(tree);
    }

    private void validateNodeType(TreeNode2 tree) {
        // BLOCK falls through to SWITCH_STATEMENT_LIST and returns; any other type leaves the
        // switch and reaches the throw.
        switch (tree.getType()) {
            case GrammarParser.BLOCK:
                ;
            case GrammarParser.SWITCH_STATEMENT_LIST:
                ;
                return;
        }
        // The message is the stored prefix followed by TreeFactory's description of the rejected
        // node.
        throw new IllegalArgumentException(STRINGS[0] + TreeFactory.describe(tree));
    }

    public TreeRef buildParsedExpression(String value) {
        TreeNode2 compilationUnit = TreeParsers.parseFile(value);
        compilationUnit.getSiblings().setNext(null);
        attachToRoot(compilationUnit);
        // The node is attached before it is wrapped, so a parsed unit whose type NodeFactory does
        // not map makes this throw after the node already sits in the tree.
        return NodeFactory.createNode(compilationUnit);
    }


    public Reference buildLiteralRule(String literal) {
        // Unlike buildParsedExpression, the compound parse is attached exactly as returned, with
        // no sibling link cleared, and is wrapped directly as ReferenceImpl rather than chosen by
        // type.
        TreeNode2 literalNode = TreeParsers.parseCompound(literal);
        attachToRoot(literalNode);
        return new ReferenceImpl(literalNode);
    }

    public Reference buildFromNode(TreeElement2 childNode) {
        // The cast holds only for elements built on ParserFlags; any other TreeElement2
        // implementation makes this and every node-taking builder throw ClassCastException.
        TreeNode2 tree = toTreeNode((ParserFlags) childNode);
        TreeNode2 literalNode = Checks.wrapRef(tree);
        attachToRoot(literalNode);
        return new ReferenceImpl(literalNode);
    }


    public void emitSource(String source) {
        LinkedToken check = TokenType.create(STRINGS[1] + source);

        // Read before the appends below, so the formatted text cannot include the tokens this call
        // adds.
        String unitSource = readCurrentSource();

        // Three tokens are appended in this order: a line break, the formatted current source,
        // then the token made from the stored prefix and the given source.
        tree.appendToken(TokenType.lineBreak());
        tree.appendToken(TokenType.ofText(unitSource));
        tree.appendToken(check);
    }

    private String readCurrentSource() {
        // Format the last child, or the whole tree indented when there is none
        TreeNode2 current = tree.getLastChild();
        return current == null ?
                "\t" + TreeFactory.format(tree) :
                TreeFactory.format(current);
    }

    public ValueChild buildStringRule(String valueProduction) {
        TreeNode2 expr = Checks.stringRule(valueProduction);
        attachToRoot(expr);
        return new ValueChildNode(expr);
    }

    public ValueChild buildFromNodeOperand(TreeElement2 operandNode) {
        TreeNode2 operandNodeTree = toTreeNode((ParserFlags) operandNode);
        TreeNode2 expr = Checks.operand(operandNodeTree);
        attachToRoot(expr);
        return new ValueChildNode(expr);
    }

    public ParameterizedNode buildTernaryFromStrings(String first, String second, String third) {
        // Ternary, binary, pair, single and call nodes all go through appendEmptyChild before
        // being attached; the child it returns is not kept.
        TreeNode2 expr = Checks.ternary(first, second, third);
        // Append an empty child node
        appendEmptyChild(expr);
        attachToRoot(expr);
        return new TernaryNode(expr);
    }

    public ParameterizedNode buildTernaryFromNodes(TreeElement2 firstNode, TreeElement2 secondNode, TreeElement2 thirdNode) {
        TreeNode2 expr = Checks.ternary(toTreeNode((ParserFlags) firstNode),
                toTreeNode((ParserFlags) secondNode),
                toTreeNode((ParserFlags) thirdNode));
        // Append an empty child node
        appendEmptyChild(expr);
        attachToRoot(expr);
        return new TernaryNode(expr);
    }

    public QualifiedNameExpr buildBinaryFromStrings(String first, String second) {
        TreeNode2 expr = Checks.binary(first, second);
        // Append an empty child node
        appendEmptyChild(expr);
        attachToRoot(expr);
        return new ExprListNode(expr);
    }

    public QualifiedNameExpr buildBinaryFromNodes(TreeElement2 firstNode, TreeElement2 secondNode) {
        TreeNode2 expr = Checks.binary(toTreeNode((ParserFlags) firstNode),
                toTreeNode((ParserFlags) secondNode));
        // Append an empty child node
        appendEmptyChild(expr);
        attachToRoot(expr);
        return new ExprListNode(expr);
    }

    public Nameable buildPairFromStrings(String index, String value) {
        TreeNode2 pairNode = Checks.pair(index, value);
        // Append an empty child node
        appendEmptyChild(pairNode);
        attachToRoot(pairNode);
        return new ExprTreeWrapper(pairNode);
    }

    public Nameable buildPairFromNodes(TreeElement2 indexNode, TreeElement2 valueNode) {
        TreeNode2 index = toTreeNode((ParserFlags) indexNode);
        TreeNode2 value = toTreeNode((ParserFlags) valueNode);
        TreeNode2 pairNode = Checks.pair(index, value);
        // Append an empty child node
        appendEmptyChild(pairNode);
        attachToRoot(pairNode);
        return new ExprTreeWrapper(pairNode);
    }

    public NamedNodeRef buildSingleFromString(String memberValue) {
        TreeNode2 singleNode = Checks.single(memberValue);
        // Append an empty child node
        appendEmptyChild(singleNode);
        attachToRoot(singleNode);
        return new ArgumentNode(singleNode);
    }

    public NamedNodeRef buildSingleFromNode(TreeElement2 childNode) {
        TreeNode2 valueNode = toTreeNode((ParserFlags) childNode);
        TreeNode2 singleNode = Checks.single(valueNode);
        // Append an empty child node
        appendEmptyChild(singleNode);
        attachToRoot(singleNode);
        return new ArgumentNode(singleNode);
    }

    public LabeledNode buildNamedRef(String valueProduction) {
        // Nodes built without appendEmptyChild, like this one, are attached exactly as Checks
        // returns them.
        TreeNode2 expr = Checks.namedRef(valueProduction);
        attachToRoot(expr);
        return new LabelNodeImpl(expr);
    }

    public LabeledNode buildNamedRefFromNode(TreeElement2 childNode) {
        TreeNode2 operandTree = toTreeNode((ParserFlags) childNode);
        TreeNode2 expr = Checks.namedRefNode(operandTree);
        attachToRoot(expr);
        return new LabelNodeImpl(expr);
    }

    public TreeSource buildIdentifier(String value) {
        TreeNode2 expr = Checks.identifier(value);
        attachToRoot(expr);
        return new SelectorTree(expr);
    }

    public TreeSource buildIdentifierFromNode(TreeElement2 childNode) {
        TreeNode2 node = toTreeNode((ParserFlags) childNode);
        TreeNode2 identifer = Checks.identifierNode(node);
        attachToRoot(identifer);
        return new SelectorTree(identifer);
    }

    public ExtendedNode buildCallFromString(String value) {
        TreeNode2 callNode = Checks.call(value);
        // Append an empty child node
        appendEmptyChild(callNode);
        attachToRoot(callNode);
        return new TypedNodeAdapter(callNode);
    }

    public ExtendedNode buildCallFromNode(TreeElement2 childNode) {
        TreeNode2 operand = toTreeNode((ParserFlags) childNode);
        TreeNode2 expr = Checks.callNode(operand);
        // Append an empty child node
        appendEmptyChild(expr);
        attachToRoot(expr);
        return new TypedNodeAdapter(expr);
    }

    public ChildRef buildListFromString(String valueProduction) {
        TreeNode2 list = Checks.listOf(valueProduction);
        attachToRoot(list);
        return new ChildNodeImpl(list);
    }

    public ChildRef buildListFromNode(TreeElement2 operandNode) {
        TreeNode2 arrayExpr = Checks.listNode(toTreeNode((ParserFlags) operandNode));
        attachToRoot(arrayExpr);
        return new ChildNodeImpl(arrayExpr);
    }

    public EmptyMember buildMemberFromString(String value) {
        TreeNode2 member = Checks.member(value);
        attachToRoot(member);
        return new EmptyNodeImpl(member);
    }

    public EmptyMember buildMemberFromNode(TreeElement2 nameNode) {
        TreeNode2 name = toTreeNode((ParserFlags) nameNode);
        TreeNode2 member = Checks.memberNode(name);
        attachToRoot(member);
        return new EmptyNodeImpl(member);
    }

    public EmptyMember buildEmptyMember() {
        // The cast selects the String overload of Checks.member, so an empty member is built by
        // the same path as buildMemberFromString with a null name.
        TreeNode2 emptyNode = Checks.member((String) null);
        attachToRoot(emptyNode);
        return new EmptyNodeImpl(emptyNode);
    }

    public ItemListHolder buildArgumentList(List operands) {
        TreeNode2 list = Checks.argumentList(operands);
        attachToRoot(list);
        return new ListNodeAdapter(list);
    }

    public ListValue buildEmptyList() {
        TreeNode2 empty = Checks.emptyList();
        attachToRoot(empty);
        return new ListValueNode(empty);
    }

    public TypedValue buildTypedValue(String type, String value) {
        // Construct the root node
        TreeNode2 typedNode = Checks.emptyTyped();
        typedNode.appendToken(TokenType.empty());
        // Add the value node
        TreeNode2 value1 = Checks.typedValue(type, value);
        typedNode.addChild(value1);
        // Attached only after the value child is added, so the root joins the tree already
        // complete.
        attachToRoot(typedNode);
        // Now create the wrapper object
        return new TypedValueNode(typedNode);
    }

    public TypedValue buildDefaultValue() {
        // Construct the root node
        TreeNode2 typedNode = Checks.emptyTyped();
        typedNode.appendToken(TokenType.empty());
        // Add the value node
        TreeNode2 value2 = Checks.nullValueNode();
        typedNode.addChild(value2);
        attachToRoot(typedNode);
        // Now create the wrapper object
        return new TypedValueNode(typedNode);
    }

    public MarkerNode buildNullValue() {
        // Wrapped as PlainExpressionNode, which adds no behavior of its own.
        TreeNode2 jiffy = Checks.markerNode();
        attachToRoot(jiffy);
        return new PlainExpressionNode(jiffy);
    }

    public CastExpr buildCastFromNode(TreeElement2 typeNode) {
        TreeNode2 type = toTreeNode((ParserFlags) typeNode);
        TreeNode2 castNode = Checks.castNode(type);
        attachToRoot(castNode);
        return new CastNode(castNode);
    }

    public ValueExpr buildQualifiedName(String value) {
        // The literal node built from the text is nested inside a qualified-name node, and only
        // the outer node is attached.
        TreeNode2 qualifiedName = Checks.qualifiedName(Checks.literal(value));
        attachToRoot(qualifiedName);
        return new ValueExprNode(qualifiedName);
    }

    private void attachToRoot(TreeNode2 rootNode) {
        // Every builder attaches through here, so the wrapped node is always the parent passed to
        // TreeFactory.attach.
        TreeFactory.attach(tree, rootNode);
    }

    public boolean hasRootNode() {
        // True as soon as the wrapped node has any child, whatever that child's type.
        TreeNode2 jRecipe = tree.getFirstChild();
        return jRecipe != null;
    }

    @Override
    public TreeNode2 getRootNode() {
        // Returns the wrapped node itself, so changes made through it show in this builder.
        return tree;
    }

    /**
     * Appends an empty token to the given node and adds a new child node to it.
     * @param exprList the node to add the child to
     * @return the new child node
     */
    static private TreeNode2 appendEmptyChild(TreeNode2 exprList) {
        // The empty token is appended before the child is added; none of the callers use the
        // returned child.
        exprList.appendToken(TokenType.empty());

        TreeNode2 done = Checks.newChild();
        exprList.addChild(done);

        return done;
    }

    /**
     * Returns the first child of type BLOCK.
     * @param parent the parent node to be examined
     * @return the child node, if any.
     */
    static private TreeNode2 findFirstBlock(TreeNode2 parent) {
        return (TreeNode2) parent.getFirstChildWithType(GrammarParser.BLOCK);
    }

    public List getChildNodes() {
        // Each child is wrapped through NodeFactory, so a single child of an unmapped type makes
        // the whole call throw.
        List list = new ArrayList();
        ChildCursor cursor = new ChildCursor(tree);
        while (cursor.hasNext()) {
           list.add(NodeFactory.createNode(cursor.next()));
        }
        // The list is a snapshot: nodes attached later do not appear in it, and callers cannot add
        // to it.
        return Collections.unmodifiableList(list);
    }
}
