/*
 * Declares a named element with a value, child descriptors, a context node, and a check for a
 * named descriptor.
 */
package unnamed;

import java.util.List;

public interface NodeDescriptor extends TreeElementNode {
	String getDescriptorName();
	void setDescriptorName(String name);
	
	ChildItem getContextNode();
	List getChildDescriptors();
	
	void setDescriptorValue(String name);
	boolean hasDescriptor(String name);
}
