/*
 * Wraps a node as a separated list. Children are read as wrapped elements. Every child after the
 * first is appended after a separator token and a space token, and a removed child takes one
 * neighbouring separator with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChildNodeList extends BaseText implements ChildListAccess {
	public ChildNodeList(TreeNode2 node) {
		super(node);
	}

	/**
	 * Each call returns a new unmodifiable snapshot, so later changes to the node do not show up
	 * in it.
	 */
	public List getChildList() {
		List<TreeElement2> list = new ArrayList<TreeElement2>();
		ChildCursor cursor = new ChildCursor(node);
		while(cursor.hasNext()) {
			list.add(TreeWrapperFactory.wrap(cursor.next()));
		}
		return Collections.unmodifiableList(list);
	}

	public void appendChild(TreeElement2 child) {
		if (node.getChildCount() > 0) {
			node.appendToken(TokenType.separatorToken());
			node.appendToken(TokenType.spaceToken());
		}
		
		node.appendNode(nodeOf((TreeElementNode)child));
	}
	
	public TreeElement2 removeChildAt(int index) {
		TreeNode2 child = (TreeNode2)node.getChild(index);
		
		// drop the separator next to the removed child
		if ((node.getChildCount() - 1 > index)) {
			TreeUtil.removeAfter(child.getNextSibling());
		} else if ((index > 0)) {
			TreeUtil.removeBefore(child.getPreviousSibling());
		}
		node.deleteChild(index);
		
		return TreeWrapperFactory.wrap(child);
	}
}
