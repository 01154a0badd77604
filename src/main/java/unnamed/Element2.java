/*
 * TreeElement2 that is also a ChildListHolder and declares nothing more.
 */
package unnamed;

public interface Element2 extends TreeElement2, ChildListHolder
{
}
