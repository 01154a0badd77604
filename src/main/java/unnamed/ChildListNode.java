/*
 * Exposes an optional parenthesised ARGUMENTS child as a node list. Reading gives null while that
 * child is absent. Setting null removes child index 1, and setting a list on a tree without the
 * child first appends a new enclosed "(" ")" ARGUMENTS node so the inherited setter has somewhere
 * to write.
 */
package unnamed;

import java.util.List;

import org.GrammarParser;

public class ChildListNode extends ChildListAdapter implements NodeWithChildren {

	public ChildListNode(TreeNode2 parent) {
		super(parent);
	}
	
	private boolean hasTokenChild() {
		return TreeFactory.findChild(tree, GrammarParser.ARGUMENTS) != null;
	}

	@Override
	public List getNodeList() {
		if (hasTokenChild()) return super.getNodeList();
		else return null;
	};

	@Override
	public void setNodeList(List nodes) {
		if (hasTokenChild()) {
			if (nodes == null) {
				tree.deleteChild(1);
			} else {
				super.setNodeList(nodes);
			}
		} else {
			// With no ARGUMENTS child, a null list already matches the current state, so no node
			// is created.
			if (nodes == null) return;
			// adds the enclosing "(" ... ")" node before the list is set
			TreeNode2 node = TreeFactory.createEnclosed(GrammarParser.ARGUMENTS, GrammarParser.LPAREN, "(", GrammarParser.RPAREN, ")");
			tree.addNode(node);
			super.setNodeList(nodes);
		}
	};

	
}
