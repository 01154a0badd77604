/*
 * Contract for a named tree element that holds a list of items and attributes keyed by string,
 * which can be set from string, int or boolean values.
 */
package unnamed;

import java.util.List;

public interface Context extends TreeElementNode
{
List getItems();
String getName();

void setName(String name);

void reset();

Object getAttribute(String key);

void setAttribute(String key, String value);

void setIntAttribute(String key, int value);

void setBooleanAttribute(String key, boolean value);

void removeAttribute(String key);

void setCount(int value);

void setEnabled(boolean value);
}
