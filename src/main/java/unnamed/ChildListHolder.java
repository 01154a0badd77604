/*
 * Declares read and write access to a first node and to a list of child nodes.
 */
package unnamed;

import java.util.List;

public interface ChildListHolder {
	TreeElement2 getFirstNode();
	void setFirstNode(TreeElement2 node);	

	List getNodeList();
	void setNodeList(List children);
}
