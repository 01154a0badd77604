/*
 * Exposes a node's name text and its wrapped value node. Both are read from the node on each call.
 */
package unnamed;

public class NodeTextAdapter2 implements TreeResult3 {
	private TreeNode2 node;
	
	public NodeTextAdapter2(TreeNode2 node) {
		this.node = node;
	}
	
	public String getNodeText() {
		return node.getNameNode().getText();
	}
	
	public TreeElement2 getChildNode() {
		return TreeWrapperFactory.wrap(node.getValueNode());
	}
}
