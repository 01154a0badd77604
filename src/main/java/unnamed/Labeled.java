/*
 * NodeBase that exposes a label and declares no way to change it.
 */
package unnamed;

public interface Labeled extends NodeBase
{
    public String getLabel();
}
