/*
 * Tree element with a changeable name and a changeable parent element.
 */
package unnamed;

public interface Binding extends TreeElement2
{
    String getName();
    void setName(String name);

    TreeElement2 getParent();
    void setParent(TreeElement2 element);
}
