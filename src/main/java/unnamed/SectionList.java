/*
 * Edits a tree that may hold an IDENTIFIER name as its first child and holds a BLOCK whose IMPORT
 * children carry descriptor texts. Descriptor reads, inserts and removals go through getRoot(), so
 * a subclass can move them by overriding it. getContextNode and getEntries always search the BLOCK
 * child of tree instead. New descriptors are inserted after the last IMPORT, and nested BLOCK
 * children supply entries and class or interface context items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.GrammarParser;

public class SectionList extends BaseTree
    implements NodeDescriptor
{
    public SectionList(TreeNode2 tree)
    {
        super(tree);
    }

    public String getDescriptorName()
    {
        // A null result means the first child is not an IDENTIFIER, that is, no name is present.
        TreeNode2 node = tree.firstChild();

        if(node.getType() == GrammarParser.IDENTIFIER) {
            return TreeFactory.nameText(node);
        } else {
            return null;
        }
    }

    public void setDescriptorName(String name)
    {
        ChildCursor iter = new ChildCursor(tree);
        TreeNode2 node = iter.next();

        TreeNode2 n;
        if(name == null) {
            // No new name has been supplied; clear name
            if(node.getType() == GrammarParser.IDENTIFIER) {
                iter.remove();
            }
            return;
        } else {
            n = TreeParsers.parseAutoDetect(name);
        }
        // An existing IDENTIFIER is overwritten in place. Otherwise the parsed name goes through
        // replace and is then decorated with TokenType.defaultValue(), a step the in-place path
        // skips.
        if(node.getType() == GrammarParser.IDENTIFIER) {
            iter.set(n);
            return;
        }
        iter.replace(n);

        n.decorate(TokenType.defaultValue());
    }

    private static final String TRUNCATE_MARKER = decode("");

    // XOR-decodes an obfuscated string constant
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        // Same scheme as the other decoders: each character is XORed with one of five keys picked
        // by index modulo 5, and the result is interned.
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0: key = 39; break;
                case 1: key = 46; break;
                case 2: key = 10; break;
                case 3: key = 14; break;
                default: key = 46; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void setDescriptorValue(String value)
    {
        // Text from the first TRUNCATE_MARKER onward is dropped before parsing; a null value fails
        // here with NullPointerException.
        if(value.contains(TRUNCATE_MARKER))
            value = value.substring(0, value.indexOf(TRUNCATE_MARKER));

        TreeNode2 node = TreeParsers.parseWithPrefix(value);

        int count = countItems();

        // count is the slot just after the last IMPORT child of getRoot(), or 0 when there is
        // none, so the new node joins the end of the IMPORT run.
        TreeFactory.insertChild(getRoot(), count, node);
    }

    /**
     * Each match moves count to the cursor's index plus one, so the last match wins. For example,
     * an index of 3 after the final IMPORT gives 4.
     */
    private int countItems()
    {
        ChildCursor iter = newCursor();
        int count = 0;
        while(true) {
            if( null == iter.findByType(GrammarParser.IMPORT) )
                break;
            count = iter.getIndex() + 1;
        }
        return count;
    }

    /**
     * Returns one text per IMPORT child of getRoot(), in cursor order, in a mutable raw ArrayList.
     */
    public List getChildDescriptors()
    {
        ChildCursor iter = newCursor();

        List items = new ArrayList();
        while(true) {
            TreeNode2 node = iter.findByType(GrammarParser.IMPORT);

            if(null == node)
                break;

            items.add( textOf(node) );
        }

        return items;
    }

    private String textOf(TreeNode2 node)
    {
        return TreeFactory.descriptorText(node.firstChild());
    }

    /**
     * Besides testing, this removes the first IMPORT child whose text equals text and returns
     * true. With no match, the tree is left unchanged and false is returned.
     */
    public boolean hasDescriptor(String text)
    {
        ChildCursor iter = newCursor();

        while(true) {
            TreeNode2 node = iter.findByType(GrammarParser.IMPORT);

            if(null == node)
                break;

            if(textOf(node).equals(text)) {
                iter.remove();
                return true;
            }
        }

        return false;
    }

    /**
     * Checks the BLOCK child of tree first, then each nested BLOCK in order, and returns the first
     * item wrapBlock yields, or null.
     */
    public ChildItem getContextNode()
    {
        ChildItem child = null;

        TreeNode2 node = TreeFactory.findChild(tree, GrammarParser.BLOCK);
        child = wrapBlock(node);
        if(null != child)
            return child;

        ChildCursor i = new ChildCursor(node);
        while(i.hasNext()) {
            TreeNode2 n = i.next();
            if(n.getType() == GrammarParser.BLOCK) {
                child = wrapBlock(n);
                if(child != null) 
                    return child;
            }
        }
        
        return child;
    }

    private ChildItem wrapBlock(TreeNode2 node)
    {
        // CLASS_DEF is checked before INTERFACE_DEF, so a node holding both yields a
        // TypedChildItem.
        TreeNode2 block = TreeFactory.findChild(node, GrammarParser.CLASS_DEF);
        if(null != block)
            return new TypedChildItem(block);

        block = TreeFactory.findChild(node, GrammarParser.INTERFACE_DEF);
        if(null != block)
            return new BlockChildItem(block);

        return null;
    }

    public List getEntries()
    {
        // Reads the BLOCK child of tree directly rather than through getRoot(), so
        // RootSectionList's override does not affect it; the result is read-only.
        List entries = new LinkedList();
        
        TreeNode2 root = TreeFactory.findChild(tree, GrammarParser.BLOCK);
        ChildCursor iter = new ChildCursor(root);
        while(iter.hasNext()) {
            TreeNode2 node = iter.next();
            if(node.getType() == GrammarParser.BLOCK) {
                entries.add(new ChildEntry(node));
            }
        }

        return Collections.unmodifiableList(entries);
    }

    /**
     * Root used by setDescriptorValue directly and by countItems, getChildDescriptors and
     * hasDescriptor through newCursor.
     */
    protected TreeNode2 getRoot() {
        return TreeFactory.findChild(tree, GrammarParser.BLOCK);
    }

    private ChildCursor newCursor() {
        return new ChildCursor( getRoot() );
    }
}
