package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SectionList extends BaseTree
    implements NodeDescriptor
{
    public SectionList(TreeNode2 tree)
    {
        super(tree);
    }

    public String getDescriptorName()
    {
        TreeNode2 node = tree.firstChild();

        if(node.getType() == 50) {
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
            if(node.getType() == 50) {
                iter.remove();
                return;
            }
            n = TreeParsers.parseAutoDetect(name);
        } else {
            n = TreeParsers.parseAutoDetect(name);
        }
        if(node.getType() == 50) {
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
        if(value.contains(TRUNCATE_MARKER))
            value = value.substring(0, value.indexOf(TRUNCATE_MARKER));

        TreeNode2 node = TreeParsers.parseWithPrefix(value);

        int count = countItems();

        TreeFactory.insertChild(getRoot(), count, node);
    }

    private int countItems()
    {
        ChildCursor iter = newCursor();
        int count = 0;
        while(true) {
            if( null == iter.findByType(66) )
                break;
            count = iter.getIndex() + 1;
        }
        return count;
    }

    public List getChildDescriptors()
    {
        ChildCursor iter = newCursor();

        List items = new ArrayList();
        while(true) {
            TreeNode2 node = iter.findByType(66);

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

    public boolean hasDescriptor(String text)
    {
        ChildCursor iter = newCursor();

        while(true) {
            TreeNode2 node = iter.findByType(66);

            if(null == node)
                break;

            if(textOf(node).equals(text)) {
                iter.remove();
                return true;
            }
        }

        return false;
    }

    public ChildItem getContextNode()
    {
        ChildItem child = null;

        TreeNode2 node = TreeFactory.findChild(tree, 20);
        child = wrapBlock(node);
        if(null != child)
            return child;

        ChildCursor i = new ChildCursor(node);
        while(i.hasNext()) {
            TreeNode2 n = i.next();
            if(n.getType() == 20) {
                child = wrapBlock(n);
                if(child != null) 
                    return child;
            }
        }
        
        return child;
    }

    private ChildItem wrapBlock(TreeNode2 node)
    {
        TreeNode2 block = TreeFactory.findChild(node, 15);
        if(null != block)
            return new TypedChildItem(block);

        block = TreeFactory.findChild(node, 16);
        if(null != block)
            return new BlockChildItem(block);

        return null;
    }

    public List getEntries()
    {
        List entries = new LinkedList();
        
        TreeNode2 root = TreeFactory.findChild(tree, 20);
        ChildCursor iter = new ChildCursor(root);
        while(iter.hasNext()) {
            TreeNode2 node = iter.next();
            if(node.getType() == 20) {
                entries.add(new ChildEntry(node));
            }
        }

        return Collections.unmodifiableList(entries);
    }

    protected TreeNode2 getRoot() {
        return TreeFactory.findChild(tree, 20);
    }

    private ChildCursor newCursor() {
        return new ChildCursor( getRoot() );
    }
}
