/*
 * Parser rule result whose tree is its package-private TreeNode2 field.
 */
package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class TreeHolder extends ParserRuleReturnScope {
    TreeNode2 tree;

    @Override
    public Object getTree() {
        return tree;
    }
}
