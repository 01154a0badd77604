/*
 * TreeRef that resolves to a target element and carries a name that can be changed.
 */
package unnamed;

public interface Reference extends TreeRef
{
    TreeElement2 getTarget();
    String getName();
    void setName(String name);
}
