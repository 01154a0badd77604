/*
 * Tree reference and expression factory with text, a settable name and a settable referenced
 * element.
 */
package unnamed;

public interface NamedNodeRef extends TreeRef, ExpressionFactory2 {

    public String getText();

    public TreeElement2 getRef();
    
    public void setName(String name);

    public void setRef(TreeElement2 node);

    public TreeRef getNodeRef();

}
