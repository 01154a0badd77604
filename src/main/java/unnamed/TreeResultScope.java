/*
 * Lets a parser rule return a tree: getTree hands back the package-visible node field, which stays
 * null until it is set.
 */
package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class TreeResultScope extends ParserRuleReturnScope {
	TreeNode2 node;
	
	public TreeResultScope() {}

	@Override
	public Object getTree() {
		return node;
	}
}
