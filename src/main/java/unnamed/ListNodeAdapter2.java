/*
 * A container whose members are the node's own children rather than those of a TYPE_BLOCK child.
 */
package unnamed;

import java.util.List;

public class ListNodeAdapter2 extends AbstractNodeContainer {
	public ListNodeAdapter2(TreeNode2 node) {
		super(node);
	}
	
	@Override
	protected TreeNode2 getRootNode() {
		return node;
	}
	
	public void applyList(List<Context> list) {
		// A null list and an empty list both take the empty-child path.
		if ((list == null) || (list.size() == 0)) {
			NodeListUtil.addEmptyChild(node);
		} else {
			NodeListUtil.appendChildren(node, list);
		}
	}
		
	public void clearNode() {
		NodeListUtil.removeChildren(node);
	}
}
