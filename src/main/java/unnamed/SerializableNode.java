/*
 * Declares an element with a settable name, a context item and a descriptor node.
 */
package unnamed;

public interface SerializableNode extends TreeElementNode {
	String getSerializedName();
	ChildItem getSerializedContext();
	void setSerializedName(String value);
	NodeDescriptor getSerializedNode();
}
