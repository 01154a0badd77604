/*
 * Edits a class definition node in place: it reads its VAR_DEF members as fields, inserts new
 * fields, and sets, adds or removes the extends and implements clauses. New clauses are not built
 * node by node; a small class text is parsed through Checks.member, the wanted clause is detached
 * from that throwaway tree, inserted into this one, and the node before it is given a space token.
 * Removals also drop the hidden tokens or separators next to the removed part.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.GrammarParser;

/**
 * A class (CLASS_DEF): its methods, fields, superclass and implemented interfaces.
 */
public class TypedChildItem extends AbstractNodeContainer implements Block, IConfigContext, SuperTypeHolder, InterfaceList {
	public TypedChildItem(TreeNode2 node) {
		super(node);
	}

	public List getItems() {
		return getChildren();
	}

	/** The fields. */
	public List getEntries() {
		// The list is built fresh on each call and handed out unmodifiable, so new fields go
		// through addAttribute, not through this list.
		List<Entry> list = new LinkedList<Entry>();
		ChildCursor cursor = newIterator();
		while (cursor.hasNext()) {
			TreeNode2 member = cursor.next();
			if (member.getType() == GrammarParser.VAR_DEF)
				list.add(new TextAttribute(member));
		}
		return Collections.unmodifiableList(list);
	}

	/** Adds a field after the last one (first in the body when there is none). */
	public Entry addAttribute(String name, DefaultVisibility visibility, String type) {
		TreeNode2 body = getRootNode();
		// Ends one past the last VAR_DEF child: for children [method, VAR_DEF, VAR_DEF, method] it
		// becomes 3, so the new field lands after the second field; with no fields it stays 0.
		int index = 0;
		for (int i = 0; i < body.getChildCount(); i++)
			if (body.getChild(i).getType() == GrammarParser.VAR_DEF)
				index = i + 1;
		TreeNode2 field = Checks.field(name, visibility, type);
		body.insertChild(index, field);
		return new TextAttribute(field);
	}

	public void addSuperType(String name) {
		setSuperType(name);
	}

	/** Sets the superclass; null removes it. */
	public void setSuperType(String name) {
		TreeNode2 clause = TreeFactory.findChild(node, GrammarParser.EXTENDS_CLAUSE);
		// An existing clause either gets its type at child 0 replaced and the method returns, or,
		// for a null name, is removed together with the hidden tokens before it (placeholders
		// stay).
		if (clause != null) {
			if (name != null) {
				clause.setChildNode(0, TreeParsers.parseTrimmed(name));
				return;
			}
			TreeUtil.removeBefore(clause);
			node.removeChild(clause);
		}
		if (name != null) {
			// A throwaway class is parsed only to obtain an extends clause with its own tokens;
			// the name X is never used.
			TreeNode2 extendsClause = Checks.member("class X extends " + name + " {}", GrammarParser.CLASS_DEF);
			clause = TreeFactory.findChild(extendsClause, GrammarParser.EXTENDS_CLAUSE);
			extendsClause.removeChild(clause);
			// The clause goes right after the class name, and the name node is given a space
			// token.
			node.insertAfter(TreeUtil.childOfType(node, GrammarParser.IDENT), clause);
			TreeUtil.childOfType(node, GrammarParser.IDENT).decorate(TokenType.spaceToken());
		}
	}

	public void addInterface(String name) {
		TreeNode2 clause = TreeFactory.findChild(node, GrammarParser.IMPLEMENTS_CLAUSE);
		// The first interface builds its clause the same way, placing it after the extends clause
		// when one exists, else after the class name.
		if (clause == null) {
			TreeNode2 withClause = Checks.member("class X implements " + name + " {}", GrammarParser.CLASS_DEF);
			clause = TreeFactory.findChild(withClause, GrammarParser.IMPLEMENTS_CLAUSE);
			withClause.removeChild(clause);
			TreeNode2 before = TreeFactory.findChild(node, GrammarParser.EXTENDS_CLAUSE);
			if (before == null)
				before = TreeUtil.childOfType(node, GrammarParser.IDENT);
			node.insertAfter(before, clause);
			before.decorate(TokenType.spaceToken());
			return;
		}
		// A later interface is appended as a separator token, a space token, then the parsed name.
		clause.appendToken(TokenType.separatorToken());
		clause.appendToken(TokenType.spaceToken());
		clause.appendChild(TreeParsers.parseTrimmed(name));
	}

	public void removeInterface(String name) {
		TreeNode2 clause = TreeFactory.findChild(node, GrammarParser.IMPLEMENTS_CLAUSE);
		if (clause == null)
			return;
		// Only the first child whose text equals the name is removed; with no match nothing
		// changes.
		for (int i = 0; i < clause.getChildCount(); i++) {
			TreeNode2 type = (TreeNode2) clause.getChild(i);
			if (!TreeFactory.textOf(type).equals(name))
				continue;
			// The sole interface takes the whole clause and its leading hidden tokens with it.
			if (clause.getChildCount() == 1) {
				TreeUtil.removeBefore(clause);
				node.removeChild(clause);
			} else {
				// The tokens between the removed type and a neighbour go as well: removing B from
				// "A, B, C" cuts the ", " after B, while removing the last one, C, cuts the ", "
				// before it.
				if (i + 1 < clause.getChildCount())
					TreeUtil.removeBetween(type.getStopToken(), ((TreeNode2) clause.getChild(i + 1)).getStartToken());
				else
					TreeUtil.removeBetween(((TreeNode2) clause.getChild(i - 1)).getStopToken(), type.getStartToken());
				clause.deleteChild(i);
			}
			return;
		}
	}
}
