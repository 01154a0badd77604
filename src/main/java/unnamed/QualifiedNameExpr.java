/*
 * Adds name, text and tree-reference accessors on top of both TreeRef and ExpressionFactory2.
 */
package unnamed;

public interface QualifiedNameExpr extends TreeRef, ExpressionFactory2 {
    String getName();

    String getText();

	TreeElement2 getTreeRef();

	void setName(String name);
	void setNameValue(String nameValue);

	void setTreeRef(TreeElement2 treeRef);
}
