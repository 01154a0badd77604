/*
 * Wraps a METHOD_DEF tree node so that a method's name, return type, visibility, modifiers,
 * accessor kind and parameters can be read and edited in place. Modifier reads and writes go
 * through CommentUtil on the MODIFIERS child. Parameter calls are handed to a new
 * ParametersContext over the same node. The delegate it supplies is an ExpressionBuilder over the
 * BLOCK body. Only the wrapped node is held, so each call sees the tree as it is at that moment.
 */
package unnamed;

import java.util.List;

import org.GrammarParser;

/**
 * A method of a type (METHOD_DEF): metadata, modifiers, accessor kind, name, parameters, return type and body.
 */
public class ConfigItemNode extends DelegatingExpressionBuilder implements ConfigItem, TreeItem {
	public ConfigItemNode(TreeNode2 node) {
		super(node);
		// The type check rejects any node that is not a method definition, so the child lookups
		// below can rely on that layout.
		TreeFactory.checkType(GrammarParser.METHOD_DEF, node.getType());
	}

	@Override
	protected ExpressionFactory2 getDelegate() {
		TreeNode2 body = TreeFactory.findChild(node, GrammarParser.BLOCK);
		// A method with no BLOCK child has no body to build statements in, so this fails with the
		// method's name instead of handing on null.
		if (body == null)
			throw new SyncRuntimeException(getKey());
		return new ExpressionBuilder(body);
	}

	public TreeNode2 getTreeNode() {
		return node;
	}

	private TreeNode2 modifiers() {
		return TreeUtil.childOfType(node, GrammarParser.MODIFIERS);
	}

	private TreeNode2 parameters() {
		return TreeUtil.childOfType(node, GrammarParser.PARAMS);
	}

	public String getKey() {
		return TreeUtil.childOfType(node, GrammarParser.IDENT).getText();
	}

	public void setKey(String key) {
		TreeFactory.setNodeText(TreeUtil.childOfType(node, GrammarParser.IDENT), key);
	}

	/** The return type. */
	public String getLabel() {
		TreeNode2 type = TreeFactory.findChild(node, GrammarParser.TYPE_SPEC);
		// Null means no TYPE_SPEC child, that is, no return type written.
		return type == null ? null : TreeFactory.textOf(type);
	}

	public void setLabel(String type) {
		Checks.setType(node, parameters(), type);
	}

	public DefaultVisibility getVisibility() {
		return CommentUtil.getComment(modifiers());
	}

	public void setVisibility(DefaultVisibility visibility) {
		CommentUtil.setComment(modifiers(), visibility);
	}

	/** An override. */
	public boolean isOverride() {
		return CommentUtil.hasModifier(modifiers(), GrammarParser.OVERRIDE);
	}

	public void setOverride(boolean on) {
		CommentUtil.setModifier(modifiers(), GrammarParser.OVERRIDE, "override", on);
	}

	/** A static method. */
	public boolean isStatic() {
		return CommentUtil.hasModifier(modifiers(), GrammarParser.STATIC);
	}

	public void setStatic(boolean on) {
		CommentUtil.setModifier(modifiers(), GrammarParser.STATIC, "static", on);
	}

	/** A final method. */
	public boolean isFinal() {
		return CommentUtil.hasModifier(modifiers(), GrammarParser.FINAL);
	}

	public void setFinal(boolean on) {
		CommentUtil.setModifier(modifiers(), GrammarParser.FINAL, "final", on);
	}

	/** A plain method (First), a getter (Second) or a setter (Third). */
	public ValueKind getKind() {
		TreeNode2 role = TreeUtil.childOfType(node, GrammarParser.ACCESSOR_ROLE);
		// An empty ACCESSOR_ROLE means neither get nor set was written; otherwise only the first
		// child is checked, and anything that is not GET counts as a setter.
		if (role.getChildCount() == 0)
			return ValueKind.First;
		return role.firstChild().getType() == GrammarParser.GET ? ValueKind.Second : ValueKind.Third;
	}

	public void setKind(ValueKind kind) {
		TreeNode2 role = TreeUtil.childOfType(node, GrammarParser.ACCESSOR_ROLE);
		// The existing keyword and the tokens after it go first, so switching from getter to
		// setter never leaves both keywords behind.
		if (role.getChildCount() > 0) {
			TreeUtil.removeAfter(role.firstChild());
			role.deleteChild(0);
		}
		if (kind != ValueKind.First) {
			TreeNode2 accessor = kind == ValueKind.Second ? TreeFactory.newNode(GrammarParser.GET, "get") : TreeFactory.newNode(GrammarParser.SET, "set");
			role.appendChild(accessor);
			// The space after the new keyword keeps it from running into the method name.
			accessor.decorate(TokenType.spaceToken());
		}
	}

	// ---------------------------------------------------------------- parameters

	private ParametersContext parametersContext() {
		// A new ParametersContext is built for each parameter call.
		return new ParametersContext(node);
	}

	public List listChildren() {
		return parametersContext().listChildren();
	}

	public List getParameters() {
		return listChildren();
	}

	public String getContextName() {
		return getKey();
	}

	public void setContextName(String name) {
		setKey(name);
	}

	public Declaration2 createEntry(String name, String value) {
		return parametersContext().createEntry(name, value);
	}

	public Declaration2 addParameter(String name, String type) {
		return parametersContext().addParameter(name, type);
	}

	public Declaration2 findEntry(String name) {
		return parametersContext().findEntry(name);
	}

	public Declaration2 removeEntry(String name) {
		return parametersContext().removeEntry(name);
	}
}
