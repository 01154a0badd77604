/*
 * Holds the TreeNode2 tree built by one parser rule, exposed through getTree.
 */
package org;

import org.antlr.runtime.ParserRuleReturnScope;

import unnamed.TreeNode2;

public class RuleResultVf extends ParserRuleReturnScope {
    TreeNode2 tree;

    @Override
    public Object getTree() {
        return tree;
    }
}
