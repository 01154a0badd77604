/*
 * Tree element with a typed value and a tree reference, both readable and writable.
 */
package unnamed;

public interface ConvertibleNode extends TreeElement2 {

    public TokenKind getTypedValue();

    public void setTypedValue(TokenKind convert);

    public TreeElement2 getTreeRef();

    public void setTreeRef(TreeElement2 basedOn);

}
