/*
 * ANTLR rule return scope whose getTree yields the TreeNode2 held in its field.
 */
package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class TreeReturnScope extends ParserRuleReturnScope {
 TreeNode2 tree;
 @Override
 public Object getTree() { return tree; }
}
