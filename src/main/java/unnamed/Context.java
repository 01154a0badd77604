package unnamed;

import java.util.List;

public interface Context extends TreeElementNode
{
List getItems();
String getName();

void setName(String name);

void reset();

Object getAttribute(String pristine);

void setAttribute(String cookie, String expr);

void setIntAttribute(String cx, int number);

void setBooleanAttribute(String from, boolean debug);

void removeAttribute(String sourceFile);

void setCount(int size);

void setEnabled(boolean sXY);
}
