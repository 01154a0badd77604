/*
 * Wraps a WHILE tree as a named reference and hands expression building to a builder over its
 * second child. Reads of text and reference go through the first child's first child. setName
 * replaces the first child of the wrapped tree, while setRef replaces the first child of that
 * first child. getDelegate and getNodeRef both read child 1.
 */
package unnamed;

import org.GrammarParser;

public class ArgumentNode
        extends DelegatingExpressionBuilder
    implements NamedNodeRef
{
    private static final int TARGET_INDEX = 0;
    private static final int NAME_INDEX = 1;

    private static final String INVALID_NAME_MESSAGE = decode("");

    // XOR-decodes an obfuscated string constant
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        // Each character is XORed with one of five keys chosen by its index modulo 5, so indices 0
        // and 5 share a key; the result is interned.
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0: key = 26; break;
                case 1: key = 104; break;
                case 2: key = 71; break;
                case 3: key = 47; break;
                default: key = 40; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public ArgumentNode(TreeNode2 tree)
    {
        super(tree);

        // The expected WHILE type and the tree's actual type are passed to TreeFactory.checkType
        // before any accessor can run.
        TreeFactory.checkType(GrammarParser.WHILE, tree.getType());
    }

    private TreeNode2 getChild(int childNumber)
    {
        return (TreeNode2) tree.getChild(childNumber);
    }

    @Override
    protected ExpressionFactory2 getDelegate()
    {
        TreeNode2 name = getNameNode();
        
        // Builds a new ExpressionBuilder on every call; if child 1 is not a BLOCK,
        // SyncRuntimeException is thrown instead.
        if(name.getType() == GrammarParser.BLOCK)
            return new ExpressionBuilder(name);
        else
            throw new SyncRuntimeException( INVALID_NAME_MESSAGE );
    }

    private TreeNode2 getNameNode()
    {
        return getChild(ArgumentNode.NAME_INDEX);
    }

    public String getText()
    {
        return TreeFactory.refText(getTreeNode().firstChild());
    }

    public TreeElement2 getRef()
    {
        return ElementFactory.createElement(getTreeNode().firstChild());
    }

    public void setName(String name)
    {
        TreeNode2 tree = TreeParsers.parseWithTrailer(name);
        this.tree.setChildAt(TARGET_INDEX, tree);
    }

    public void setRef(TreeElement2 ref)
    {
        getTreeNode().setChildAt(TARGET_INDEX, toTree((TreeElementNode) ref));
    }

    private TreeNode2 getTreeNode()
    {
        return tree.firstChild();
    }

    public TreeRef getNodeRef()
    {
        return NodeFactory.createNode( getNameNode() );
    }
}
