/*
 * Wraps an IF-typed tree node and reads or replaces its children by position. Child 0 holds a
 * value whose first child is read as text or as a wrapped element. Child 1 must be a BLOCK, which
 * is exposed through an ExpressionBuilder delegate. Child 2 holds the second value and is created
 * as an ELSE holder when missing. Because getSecondValue goes through the creating getter, that
 * read can change the tree. Setters cast incoming wrappers to ExpressionBuilder or ParserFlags to
 * reach their raw nodes, and error texts come from a table decoded at class load.
 */
package unnamed;

import org.GrammarParser;

/**
 * wraps a typed node (type IF) whose children hold an expression and a value.
 */
public class ValueChildNode extends DelegatingExpressionBuilder implements TypedNode {
    /**
     * ctor. checks that the wrapped node has type IF.
     */
    public ValueChildNode(TreeNode2 node) {
        // The type check runs after super(node), so a wrongly typed node is rejected only after
        // the superclass constructor has run.
        super(node);

        TreeFactory.checkType(GrammarParser.IF, node.getType());
    }

    /**
     * return an expression builder over child 1, which must be of type BLOCK.
     */
    @Override
    protected ExpressionFactory2 getDelegate() {
        // Each call makes a fresh ExpressionBuilder over child 1, not child 0, and any non-BLOCK
        // child there makes this method throw.
        TreeNode2 nodeTwo = getFirstChild();

        if (GrammarParser.BLOCK != nodeTwo.getType())
            throw new SyncRuntimeException(errorMessages[2]);

        return new ExpressionBuilder(nodeTwo);
    }

    /**
     * Despite the name, this reads index 1; index 0 is read by getValueChildNode.
     */
    private TreeNode2 getFirstChild() {
        return (TreeNode2) node.getChild(FIRST_CHILD_INDEX);
    }

    public TreeRef getFirstValue() {
        return NodeFactory.createNode(getFirstChild());
    }

    /**
     * May add children to this node when the second value is missing, because it goes through the
     * creating getter.
     */
    public TreeElement getSecondValue() {
		return getSecondValueOrCreate();
    }

    private TreeNode2 getSecondChild() {
        return (TreeNode2) node.getChild(SECOND_CHILD_INDEX);
    }

    public TreeElement getSecondValueOrCreate() {
        TreeNode2 nodeTwo = getSecondChild();

        if (nodeTwo == null) {
            // The name is read before the tree changes and is later copied onto the new inner
            // node, so that node is named like this one.
            String name = TreeFactory.nameOf(node);

            // create the missing value child (type ELSE) holding a new node named like this node
            TreeNode2 newNode = TreeFactory.createNode(GrammarParser.ELSE, errorMessages[0]);
            // Both this node and the new ELSE holder get an empty token before the inner node is
            // attached.
            node.setToken(TokenType.emptyToken());
            // addChild appends the holder after the existing children.
            node.addChild(newNode);

            newNode.setToken(TokenType.emptyToken());
            TreeNode2 childNode = Checks.createNode();
			newNode.addChild(childNode);
            TreeFactory.setNodeText(childNode, name);

            // When the holder is created, the caller gets a builder over the new inner node rather
            // than a NodeFactory wrapper.
            return new ExpressionBuilder(childNode);
        }

        // An existing holder is left unchanged and its first child is wrapped. A wrapper that is
        // not a TreeElement is rejected, with that child's description appended to the message.
        TreeRef newNode = NodeFactory.createNode(nodeTwo.getFirstChild());
        if (!(newNode instanceof TreeElement))
            throw new SyncRuntimeException(errorMessages[1] + TreeFactory.describe(nodeTwo.getFirstChild()));

        return (TreeElement) newNode;
    }

    /**
     * Read-only variant that returns null instead of creating the holder.
     */
    public TreeRef getSecondValueNode() {
        TreeNode2 nodeTwo = getSecondChild();

        return nodeTwo == null ? null : NodeFactory.createNode(nodeTwo.getFirstChild());
    }

    public void setTypedValue(TreeElement typedValue) {
        // Only ExpressionBuilder values are accepted, and any other TreeElement fails this cast
        // with a ClassCastException.
        TreeNode2 newNode = ((ExpressionBuilder) typedValue).getRootNode();
        ChildCursor cursor = new ChildCursor(node);
        // The cursor takes two steps before set replaces a child, and here the new node is not
        // wrapped in an ELSE holder.
        cursor.next();
        cursor.next();
        cursor.set(newNode);
        // The node is renamed after insertion so it carries this node's name, as the creating
        // getter does.
        TreeFactory.setNodeText(newNode, TreeFactory.nameOf(node));
    }

    public void setValueNode(TreeRef value) {
        TreeNode2 newNode = ((ExpressionBuilder) value).getRootNode();

        node.setChild(FIRST_CHILD_INDEX, newNode);

        // Only a BLOCK is renamed, and a non-BLOCK placed here makes later getDelegate calls
        // throw.
        if (GrammarParser.BLOCK == newNode.getType())
            TreeFactory.setNodeText(newNode, TreeFactory.nameOf(node));
    }

    /**
     * Returns child 0, which is distinct from getFirstChild at index 1.
     */
    private TreeNode2 getValueChildNode() {
        return node.getFirstChild();
    }

    public String getValueText() {
        // Reads the content of the first child of child 0.
        return TreeFactory.contentOf(getValueChildNode().getFirstChild());
    }

    public void setLiteral(String text) {
        // Unlike setNodeValue, this replaces child 0 itself with the parsed node rather than child
        // 0's first child.
        TreeNode2 newNode = TreeParsers.parseWithTrailer(text);

        node.setChild(0, newNode);
    }

    public TreeElement2 getNodeValue() {
        return TreeWrapperFactory.wrap(getValueChildNode().getFirstChild());
    }


    public void setNodeValue(TreeElement2 nodeValue) {
        // The element must be a ParserFlags so its raw node can be taken, and any other
        // implementation fails the cast.
        ParserFlags nodeWrapper = (ParserFlags)nodeValue;
        TreeNode2 rootNode = nodeWrapper.getNode();

        getValueChildNode().setChild(0, rootNode);
    }

    // strings are stored XOR-ed with a five-value key
    private static String decode(String encoded) {
        // Each char is XOR-ed with one of five keys picked by its position modulo 5; for example,
        // position 7 uses the third key because 7 % 5 = 2. Applying the method twice returns the
        // input, and the result is interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 36;
                    break;
                default:
                    key = 88;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * These are the positions of the BLOCK child and the second-value holder within the IF node;
     * child 0 is reached through getValueChildNode and a literal 0.
     */
    private static final int FIRST_CHILD_INDEX = 1;
    private static final int SECOND_CHILD_INDEX = 2;
    /**
     * Entry 0 is the text of a newly created ELSE holder, entry 1 prefixes the wrong-wrapper
     * error, and entry 2 is the message for a missing BLOCK.
     */
    private static final String[] errorMessages = new String[]{
            decode(""),
            decode(""),
            decode("")
    };
}
