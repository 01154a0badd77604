/*
 * Supplies a node list and builds named nodes from a value and an element.
 */
package unnamed;

import java.util.List;

public interface NodeSource extends NodeBase {

	List getNodes();

	public TreeResult3 createNamedNode(String value, TreeElement2 element );

}
