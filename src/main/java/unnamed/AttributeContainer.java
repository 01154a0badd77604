/*
 * Declares access to an attribute name and to attributes that can be looked up by name, set whole
 * or by value, or iterated by prefix.
 */
package unnamed;

import java.util.Iterator;

public interface AttributeContainer extends TreeElementNode {
	String getAttributeName();
	void setAttributeName(String name);
	Iterator iterateAttributes(String prefix);
	Attribute getAttribute(String name);
	void setAttribute(Attribute attr);
	void setAttributeValue(String name, String value);
}
