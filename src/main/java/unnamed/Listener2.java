/*
 * Callbacks that a TreeWalker makes, one for each kind of model element, from a whole script to
 * the methods and fields of a type.
 */
package unnamed;

/**
 * Visitor of a TreeWalker.
 */
public interface Listener2 {
	void visitScript(Script script);
	void visitStatement(SerializableNode unit);
	void visitExpr(NodeDescriptor packageNode);
	void visitItem(ChildItem type);
	void visitBlock(Block type);
	void visitItemList(ItemList type);
	void visitRef(Declaration member);
	void visitConfigItem(ConfigItem method);
	void visitEntry(Entry field);
}
