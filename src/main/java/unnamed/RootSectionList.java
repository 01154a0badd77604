/*
 * SectionList whose getRoot is the wrapped tree itself, so the inherited cursor-based descriptor
 * methods act on it directly.
 */
package unnamed;

public class RootSectionList extends SectionList
{
    public RootSectionList(TreeNode2 tree)
    {
        super(tree);
    }

    @Override
    protected TreeNode2 getRoot() {
        return tree;
    }
}
