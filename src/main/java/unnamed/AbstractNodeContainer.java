/*
 * Presents a parse-tree node as an editable container of members. Its name is read from and
 * written to the node's IDENT child. Member operations walk the children of the node returned by
 * getRootNode, which here is the TYPE_BLOCK child and which subclasses may override. Only
 * METHOD_DEF children count as members, and each is wrapped in a fresh ConfigItemNode on every
 * pass. Comments, attributes, visibility and named child lists are handed to helper utilities that
 * work on the node itself, not on its body.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.GrammarParser;

public abstract class AbstractNodeContainer extends BaseTree implements ChildItem {
	/**
	 * Prepended to the item's string form in the messages of the RuntimeExceptions thrown by
	 * insertSibling and replaceNodeImpl.
	 */
	private static final String messagePrefix = "".intern();
	
	public AbstractNodeContainer(TreeNode2 node2) {
		super(node2);
	}

	public String getName() {
		// Reads the IDENT child found among the node's own direct children, not among those of the
		// body.
		return new ChildCursor(node).requireByType(GrammarParser.IDENT).getText();
	}
	
	public void setName(String text) {
		// The cursor must first be positioned on the IDENT child, so that set swaps that child for
		// a freshly built IDENT node carrying text.
		ChildCursor cursor = new ChildCursor(node);
		cursor.requireByType(GrammarParser.IDENT);
		cursor.set(TreeUtil.createNode(GrammarParser.IDENT, text));
	}
	
	/**
	 * Builds a new list on each call and skips body children other than METHOD_DEF. The result
	 * cannot be modified, so callers change members through the other methods.
	 */
	public List getChildren() {
		List<ConfigItem> list = new LinkedList<ConfigItem>();
		ChildCursor cursor = newIterator();
		while(cursor.hasNext()) {
			TreeNode2 member = cursor.next();
			if (member.getType() == GrammarParser.METHOD_DEF) {
				list.add(new ConfigItemNode(member));
			}
		}
		return Collections.unmodifiableList(list);
	}
	
	/**
	 * Returns the first METHOD_DEF member whose key equals key, or null when none does.
	 */
	public ConfigItem findByName(String key) {
		ChildCursor cursor = newIterator();
		while(cursor.hasNext()) {
			TreeNode2 member = cursor.next();
			if (member.getType() == GrammarParser.METHOD_DEF) {
				ConfigItem item = new ConfigItemNode(member);
				if (item.getKey().equals(key)) {
					return item;
				}
			}
		}
		return null;
	}
	
	/**
	 * Removes only the first member with that key, through the cursor so the iteration stays
	 * consistent. With no match nothing changes and no error is raised.
	 */
	public void removeByName(String key) {
		ChildCursor cursor = newIterator();
		while(cursor.hasNext()) {
			TreeNode2 member = cursor.next();
			if (member.getType() == GrammarParser.METHOD_DEF) {
				ConfigItem item = new ConfigItemNode(member);
				if (item.getKey().equals(key)) {
					cursor.remove();
					break;
				}
			}
		}
	}
	
	/**
	 * Works like removeByName, but the member must also agree on the static flag. With a static
	 * and an instance member both keyed foo, removeMatching("foo", false) removes the instance one
	 * and leaves the static one.
	 */
	public void removeMatching(String key, boolean isStatic) {
		ChildCursor cursor = newIterator();
		while(cursor.hasNext()) {
			TreeNode2 member = cursor.next();
			if (member.getType() == GrammarParser.METHOD_DEF) {
				ConfigItem item = new ConfigItemNode(member);
				if ((item.isStatic() == isStatic) && item.getKey().equals(key)) {
					cursor.remove();
					break;
				}
			}
		}
	}
	
	/**
	 * Both arguments must be ConfigItemNode instances that are also TreeItem, else the casts throw
	 * ClassCastException.
	 */
	public void replaceNode(ConfigItem existing, ConfigItem replacement) {
		insertSibling((TreeItem)(ConfigItemNode)existing, (TreeItem)(ConfigItemNode)replacement);
	}

	/**
	 * Calls insertBefore on the body with existing's node and replacement's node. Any exception
	 * from it is rethrown unchecked, with replacement's string form in the message and the
	 * original as cause.
	 */
	protected void insertSibling(TreeItem existing, TreeItem replacement) {
		TreeNode2 root = getRootNode();
		try {
			root.insertBefore(existing.getTreeNode(), replacement.getTreeNode());
		} catch (Exception e) {
			throw new RuntimeException(messagePrefix + replacement, e);
		}
	}
	
	public void swapNodes(ConfigItem left, ConfigItem right) {
		replaceNodeImpl((TreeItem)(ConfigItemNode)left, (TreeItem)(ConfigItemNode)right);
	}
	
	/**
	 * A null left is passed on to insertAfter as a null node. right is read unconditionally, so it
	 * must not be null. Exceptions are wrapped as in insertSibling.
	 */
	protected void replaceNodeImpl(TreeItem left, TreeItem right) {
		TreeNode2 root = getRootNode();
		TreeNode2 leftNode = (left == null) ? null : left.getTreeNode();
		try {
			root.insertAfter(leftNode, right.getTreeNode());
		} catch (Exception e) {
			throw new RuntimeException(messagePrefix + right, e);
		}
	}

	/**
	 * No enclosing scope is added, so the qualified name equals the simple name.
	 */
	public String getQualifiedName() {
		return getName();
	}

	/**
	 * Collects each member's key from getChildren in cursor order, into a fresh list the caller
	 * may modify.
	 */
	public List getOperationNames() {
		List<String> names = new LinkedList<String>();
		for (Object item : getChildren())
			names.add(((ConfigItem) item).getKey());
		return names;
	}

	/** Adds a method at the end of the type's body. */
	public ConfigItem addOperation(String name, DefaultVisibility visibility, String type) {
		// The returned wrapper is built on the same node that was appended to the body.
		TreeNode2 method = Checks.method(name, visibility, type);
		getRootNode().appendChild(method);
		return new ConfigItemNode(method);
	}

	/**
	 * Every member method iterates through this, so overriding getRootNode redirects all of them
	 * together.
	 */
	protected ChildCursor newIterator() {
		return new ChildCursor(getRootNode());
	}
	
	protected TreeNode2 getRootNode() {
		// Members sit under the TYPE_BLOCK child, not directly under node.
		return TreeUtil.childOfType(node, GrammarParser.TYPE_BLOCK);
	}
	
	public void setComment(String name) {
		NodeAttrUtil.setName(node, name);
	}
	
	public String getComment() {
		return NodeAttrUtil.getName(node);
	}
	
	/**
	 * The value is the attribute name held by the node's attribute set, which is fetched anew from
	 * NodeAttrUtil on each call.
	 */
	public String getValue() {
		return getAttributeSet().getAttributeName();
	}
	
	public void setValue(String value) {
		getAttributeSet().setAttributeName(value);
	}
	
	public AttributeContainer getAttributeSet() {
		return NodeAttrUtil.getAttributes(node);
	}
	
	/**
	 * Visibility is read from and written to the MODIFIERS child of node through CommentUtil.
	 */
	public DefaultVisibility getVisibility() {
		return CommentUtil.getComment(commentNode());
	}
	
	public void setVisibility(DefaultVisibility text) {
		CommentUtil.setComment(commentNode(),  text);
	}
	
	private TreeNode2 commentNode() {
		return TreeUtil.childOfType(node, GrammarParser.MODIFIERS);
	}
	
	public List getChildElements() {
		return NodeListUtil.childrenOf(node);
	}
	
	public Context getFirstChild(String name) {
		return NodeListUtil.findByText(node, name);
	}
	
	public List findAllChildren(String name) {
		return NodeListUtil.findAllByText(node, name);
	}
	
	public Context getSingleChild(String name) {
		return NodeListUtil.addNamedChild(node, name);
	}
	
	/**
	 * Both contexts are cast to NodeHandle, so other Context implementations fail with
	 * ClassCastException.
	 */
	public void moveAttribute(Context newChild, Context existing) {
		NodeListUtil.replaceChild(node, (NodeHandle)newChild, (NodeHandle)existing);
	}
	
	public void removeChildNamed(String name) {
		NodeListUtil.removeByText(node, name);
	}
}
