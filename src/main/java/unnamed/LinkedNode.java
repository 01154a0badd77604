/*
 * A tree element that also exposes settable previous and next sibling links.
 */
package unnamed;

public interface LinkedNode extends TreeElement2
{
public TreeElement2 getPrevious();
public void setPrevious(TreeElement2 prev);

public TreeElement2 getNext();
public void setNext(TreeElement2 next);
}
