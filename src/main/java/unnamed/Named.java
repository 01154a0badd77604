/*
 * MarkerNode2 that exposes a name and declares no way to change it.
 */
package unnamed;

public interface Named extends MarkerNode2
{
    String getName();
}
