package unnamed;

import java.util.NoSuchElementException;

/**
 * A cursor for a node's child list. Allows a sibling list to be
 * navigated in a one-directional fashion. Siblings may be added and removed
 * during iterations. 
 */
public class ChildCursor {

    private int index = -1;
    private TreeNode2 parent;

    public ChildCursor(TreeNode2 parent) {
        if (parent == null)
            throw new IllegalArgumentException(messages[0]);
        this.parent = parent;
    }

    /**
     * @return <code>true</code> if the next sibling exists
     */
    public boolean hasNext() {
        return index < parent.getChildCount() - 1;
    }
    
    public TreeNode2 nextOfType(int type) {
        if (!hasNext())
            throw new IllegalStateException(
                    messages[1]+TreeFactory.tokenName(type)
                            + messages[3]);
        int nextType = parent.getChild(index + 1).getType();
        if (nextType != type)
            throw new IllegalStateException(
                    messages[1]+TreeFactory.tokenName(type)
                            + messages[2] + parent.getChild(index + 1));
        return next();
    }
    
    /**
     * @return the next sibling
     * @throws NoSuchElementException
     *             if <code>hasNext()</code> returns <code>false</code>
     */
    public TreeNode2 next() {
        if (!hasNext())
            throw new NoSuchElementException();
        index++;
        return (TreeNode2) parent.getChild(index);
    }

    /**
     * Removes the current sibling and moves the cursor back by one.
     */
    public void remove() {
        parent.deleteChild(index);
        index--;
    }

    /**
     * Sets the node at the current cursor position.
     * 
     * @param node
     *            the tree node
     */
    public void set(TreeNode2 node) {
        parent.setChildNode(index, node);
    }

    public TreeNode2 findByType(int i) {
        while (hasNext()) {
            TreeNode2 current = next();
            if (current.getType() == i)
                return current;
        }
        return null;
    }

    public TreeNode2 requireByType(int i) {
        TreeNode2 result = findByType(i);
        if (result != null)
            return result;
        throw new IllegalStateException(messages[1]+TreeFactory.tokenName(i)
                + messages[4]);
    }

    public void replace(TreeNode2 raw) {
        parent.replaceChildNode(index, raw);
    }

    public int getIndex() {
        return index;
    }

    private static final String[] messages = new String[] { "".intern(),
            "".intern(), "".intern(), "".intern(), "".intern() };
}
