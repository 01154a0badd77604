/*
 * Wraps an object-literal node whose children are its fields. getNodes returns each child as a
 * read-only list of field wrappers. createNamedNode builds a name/value pair and appends it to the
 * node, putting a comma and a space before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.GrammarParser;

/**
 * An object literal: its fields.
 */
public class NodeSourceWrapper extends ParserFlags implements NodeSource {
	public NodeSourceWrapper(TreeNode2 node) {
		super(node);
	}

	public List getNodes() {
		List list = new ArrayList();
		ChildCursor cursor = new ChildCursor(node);
		while (cursor.hasNext())
			list.add(new NodeTextAdapter2(cursor.next()));
		return Collections.unmodifiableList(list);
	}

	public TreeResult3 createNamedNode(String name, TreeElement2 value) {
		TreeNode2 field = Checks.newPair(TreeFactory.newNode(GrammarParser.IDENT, name), unwrap(value));
		// The comma and space go in only when a field already exists, so the first field gets
		// none. appendToken makes the appendChild that follows land after them.
		if (node.getChildCount() > 0) {
			node.appendToken(TokenType.separatorToken());
			node.appendToken(TokenType.spaceToken());
		}
		node.appendChild(field);
		return new NodeTextAdapter2(field);
	}
}
