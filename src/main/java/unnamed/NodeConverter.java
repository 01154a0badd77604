package unnamed;

/**
 * Converts raw nodes to token sets.
 */
public interface NodeConverter {

    public TokenSet convert(TreeNode2 node);
}
