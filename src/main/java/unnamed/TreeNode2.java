package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

import org.GrammarParser;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.BaseTree;
import org.antlr.runtime.tree.Tree;

/**
 * A parse tree node over the source's token list. Every node knows the first and the last token of its source
 * range; the tokens in between (hidden ones included) are reached through LinkedToken's links, so a tree prints
 * back exactly. Changes made through the tree (adding, replacing, removing children) move the token ranges with
 * the nodes.
 */
public class TreeNode2 extends BaseTree {
	/** Read by LinkedToken: when set, its link checks are skipped. */
	public static boolean debug;

	/**
	 * token is null only for a nil node. start and stop bound the source range and are null while
	 * the node has none.
	 */
	LinkedToken token;
	LinkedToken start, stop;
	private TreeNode2 parent;
	private int childIndex;
	private TreeNode2 metadata;
	/** The last token appended after the children, where the next child goes. */
	private LinkedToken tail;

	/** A nil node (a flat list of children). */
	public TreeNode2() {
	}

	/** A node for a real token: its source range is the token itself. */
	public TreeNode2(Token token) {
		// The token must be a LinkedToken; any other Token fails the cast.
		this.token = (LinkedToken) token;
		start = stop = this.token;
	}

	/** An imaginary node of the type: its source range is its children's. */
	static TreeNode2 imaginary(int type, String text) {
		TreeNode2 node = new TreeNode2();
		node.token = new LinkedToken(type, text);
		return node;
	}

	// ---------------------------------------------------------------- Tree

	public int getType() {
		// A nil node reports INVALID_TOKEN_TYPE.
		return token == null ? Token.INVALID_TOKEN_TYPE : token.getType();
	}

	public String getText() {
		return token == null ? null : token.getText();
	}

	public boolean isNil() {
		return token == null;
	}

	public Token getToken() {
		return token;
	}

	/** The token of this node, whose text can be changed in place. */
	public LinkedToken getTokenNode() {
		return token;
	}

	public void setToken(LinkedToken newToken) {
		// The new token goes into the token list only when the old one begins the range. Ranges up
		// the tree that were bounded by it then move to the new token.
		if (token != null && start == token) {
			TreeUtil.replaceTokens(token, token, newToken, newToken);
			replaceBoundary(token, token, newToken, newToken);
		}
		token = newToken;
	}

	public int getLine() {
		return token == null ? 0 : token.getLine();
	}

	public int getCharPositionInLine() {
		return token == null ? 0 : token.getCharPositionInLine();
	}

	public int getTokenStartIndex() {
		// -1 when the node has no range.
		return start == null ? -1 : start.getTokenIndex();
	}

	/**
	 * Ignored, because the range is held as tokens, not indices.
	 */
	public void setTokenStartIndex(int index) {
	}

	public int getTokenStopIndex() {
		return stop == null ? -1 : stop.getTokenIndex();
	}

	public void setTokenStopIndex(int index) {
	}

	public Tree getParent() {
		return parent;
	}

	public void setParent(Tree t) {
		parent = (TreeNode2) t;
	}

	public int getChildIndex() {
		return childIndex;
	}

	public void setChildIndex(int index) {
		childIndex = index;
	}

	/** The same node without children: it keeps the token, which stays in the source. */
	public Tree dupNode() {
		// The copy shares its token, start and stop with the original, so both print the same
		// source.
		TreeNode2 node = new TreeNode2();
		node.token = token;
		node.start = start;
		node.stop = stop;
		return node;
	}

	public String toString() {
		return isNil() ? "nil" : getText();
	}

	// ---------------------------------------------------------------- source range

	public LinkedToken getStartToken() {
		return start;
	}

	public LinkedToken getStopToken() {
		return stop;
	}

	public void setTokenRange(LinkedToken first, LinkedToken last) {
		start = first;
		stop = last;
	}

	/** The source text of the node, hidden tokens included. */
	public String toSource() {
		StringBuilder b = new StringBuilder();
		for (LinkedToken t = start; t != null; t = t.getNext()) {
			if (t.getText() != null)
				b.append(t.getText());
			if (t == stop)
				break;
		}
		return b.toString();
	}

	/** A parsed-alone node owns its whole token list, leading and trailing hidden tokens included. */
	public TreeNode2 spanAll() {
		// Moves start back and stop forward to the ends of the list. stop must be set whenever
		// start is.
		if (start != null) {
			while (start.getPrev() != null)
				start = start.getPrev();
			while (stop.getNext() != null)
				stop = stop.getNext();
		}
		return this;
	}

	// ---------------------------------------------------------------- navigation

	public TreeNode2 firstChild() {
		return getChildCount() == 0 ? null : (TreeNode2) getChild(0);
	}

	public TreeNode2 getFirstChild() {
		return firstChild();
	}

	public TreeNode2 secondChild() {
		return getChildCount() < 2 ? null : (TreeNode2) getChild(1);
	}

	public TreeNode2 lastChild() {
		return getChildCount() == 0 ? null : (TreeNode2) getChild(getChildCount() - 1);
	}

	public TreeNode2 getLastChild() {
		return lastChild();
	}

	public TreeNode2 getNextSibling() {
		if (parent == null || childIndex + 1 >= parent.getChildCount())
			return null;
		return (TreeNode2) parent.getChild(childIndex + 1);
	}

	public TreeNode2 getPreviousSibling() {
		if (parent == null || childIndex == 0)
			return null;
		return (TreeNode2) parent.getChild(childIndex - 1);
	}

	public TreeNode2 getSecondChild() {
		return secondChild();
	}

	/** The first operand: the child at index 0. */
	public TreeNode2 getThirdChild() {
		return firstChild();
	}

	public TreeNode2 getHead() {
		return firstChild();
	}

	public TreeNode2 getTail() {
		return secondChild();
	}

	public TreeNode2 getNameNode() {
		return firstChild();
	}

	public TreeNode2 getValueNode() {
		return secondChild();
	}

	/** The last token of the node's source. */
	public LinkedToken getSiblings() {
		return stop;
	}

	public LinkedToken getLastToken() {
		return stop;
	}

	public LinkedToken getPosition() {
		return start;
	}

	public void setPosition(LinkedToken first) {
		start = first;
	}

	/** Puts the token before the node's source and makes it the first. */
	public void addTokenFirst(LinkedToken t) {
		// An empty node takes the token as its whole range.
		if (start == null) {
			start = stop = t;
			return;
		}
		TreeUtil.insertBefore(start, t, t);
		growStart(start, t);
	}

	/** Puts the token after the node's source and makes it the last. */
	public void addTokenLast(LinkedToken t) {
		// Adding the current stop token again does nothing.
		if (stop == t)
			return;
		appendToken(t);
	}

	public int indexOfChild(TreeNode2 child) {
		return children == null ? -1 : children.indexOf(child);
	}

	/** Holder of data that is not source, owned by the node that was parsed. */
	public TreeNode2 getMetadata() {
		// Created on first use.
		if (metadata == null)
			metadata = new TreeNode2();
		return metadata;
	}

	public void setOwner(TreeNode2 owner) {
		parent = owner;
	}

	/** A deep copy of the node with its own token list. */
	public TreeNode2 copy() {
		// Tokens from start to stop are copied and linked in order. The map lets each copied node
		// find the copies of its boundary tokens.
		Map<LinkedToken, LinkedToken> map = new IdentityHashMap<LinkedToken, LinkedToken>();
		LinkedToken prev = null;
		for (LinkedToken t = start; t != null; t = t.getNext()) {
			LinkedToken c = new LinkedToken(t.getType(), t.getText());
			c.setChannel(t.getChannel());
			if (prev != null)
				prev.setNext(c);
			prev = c;
			map.put(t, c);
			if (t == stop)
				break;
		}
		return copyWith(map);
	}

	private TreeNode2 copyWith(Map<LinkedToken, LinkedToken> map) {
		TreeNode2 n = new TreeNode2();
		if (token != null)
			n.token = map.containsKey(token) ? map.get(token) : new LinkedToken(token.getType(), token.getText());
		// A node without a range gets none in the copy.
		n.start = map.get(start);
		n.stop = map.get(stop);
		for (int i = 0; i < getChildCount(); i++)
			n.addRaw(((TreeNode2) getChild(i)).copyWith(map));
		return n;
	}

	// ---------------------------------------------------------------- changes that keep the token list

	/** Adds a child while the parser builds the tree: no token is moved. */
	void addRaw(Tree t) {
		// Goes straight to the base tree, so no token moves.
		super.addChild(t);
	}

	@Override
	public void addChild(Tree t) {
		// Adding through the ANTLR API moves the child's tokens as well.
		insertChild(getChildCount(), (TreeNode2) t);
	}

	public void appendChild(TreeNode2 child) {
		insertChild(getChildCount(), child);
	}

	public void addNode(TreeNode2 child) {
		appendChild(child);
	}

	public void appendNode(TreeNode2 child) {
		appendChild(child);
	}

	/** Inserts the child before the one at the index. */
	public void replaceChildNode(int index, TreeNode2 child) {
		insertChild(index, child);
	}

	public void insertChild(int index, TreeNode2 child) {
		LinkedToken first = child.start, last = child.stop;
		// Right after appendToken, the child goes behind those tokens, for example after the ", "
		// of a list. Ranges that ended at the tail grow to the child's end.
		if (first != null && tail != null && index == getChildCount()) {
			// after the tokens appended since the last child
			TreeUtil.cut(first, last);
			TreeUtil.insertAfter(tail, first, last);
			growStop(tail, last);
			tail = null;
			super.addChild(child);
			return;
		}
		// Any other insertion ends the run of appended tokens.
		tail = null;
		if (first != null && index > 0 && !TreeUtil.isSpace(first)) {
			// a child put on its own line like the one before it gets the same line break and indentation
			String lineStart = TreeUtil.lineStartBefore(((TreeNode2) getChild(index - 1)).start);
			if (lineStart != null) {
				LinkedToken space = TokenType.ofText(lineStart);
				space.setNext(first);
				first = space;
				child.start = space;
			}
		}
		if (first != null) {
			TreeUtil.cut(first, last);
			if (index > 0) {
				LinkedToken after = ((TreeNode2) getChild(index - 1)).stop;
				// A child that starts with a line break is placed from the end of that line, not
				// right after the previous child.
				if (first.getText().startsWith("\n") || first.getText().startsWith("\r"))
					after = TreeUtil.endOfLine(after);
				TreeUtil.insertAfter(after, first, last);
				growStop(after, last);
			} else if (token != null && start == token) {
				TreeUtil.insertAfter(token, first, last);
				growStop(token, last);
			} else if (start != null && getChildCount() > 0 && start != ((TreeNode2) getChild(0)).start) {
				// after the opening token of a block
				TreeUtil.insertAfter(start, first, last);
			} else if (getChildCount() > 0 && ((TreeNode2) getChild(0)).start != null) {
				// The child goes before the current first child, and ranges that started there now
				// start at the new child.
				LinkedToken before = ((TreeNode2) getChild(0)).start;
				TreeUtil.insertBefore(before, first, last);
				growStart(before, first);
			} else if (start != null) {
				// An empty node with a range takes the child after its opening token or
				// placeholder.
				LinkedToken opening = opening();
				TreeUtil.insertAfter(opening, first, last);
				growStop(opening, last);
			} else {
				// A node with no range takes the child's range.
				start = first;
				stop = last;
			}
		}
		// children stays null until the first child is added.
		if (children == null || index >= children.size())
			super.addChild(child);
		else
			super.insertChild(index, child);
	}

	/** Replaces the child at the index. */
	public void setChildNode(int index, TreeNode2 child) {
		TreeNode2 old = (TreeNode2) getChild(index);
		// When both have tokens, the runs are swapped in place and boundaries that were the old
		// child's move to the new one.
		if (old.start != null && child.start != null) {
			TreeUtil.cut(child.start, child.stop);
			TreeUtil.replaceTokens(old.start, old.stop, child.start, child.stop);
			replaceBoundary(old.start, old.stop, child.start, child.stop);
		} else if (child.start != null) {
			// When the old child has no tokens, delete and insert find a place for the new tokens.
			deleteChild(index);
			insertChild(index, child);
			return;
		} else {
			// When the new child has no tokens, the old ones are only removed.
			removeTokens(old);
		}
		super.setChild(index, child);
	}

	@Override
	public void setChild(int index, Tree t) {
		setChildNode(index, (TreeNode2) t);
	}

	public void setChildAt(int index, TreeNode2 child) {
		setChildNode(index, child);
	}

	@Override
	public Object deleteChild(int index) {
		TreeNode2 old = (TreeNode2) getChild(index);
		removeTokens(old);
		super.deleteChild(index);
		// Detached, so later range updates on the old node no longer walk into this tree.
		old.parent = null;
		return old;
	}

	public void removeChild(TreeNode2 child) {
		deleteChild(indexOfChild(child));
	}

	/** Replaces the old child by the new one; a null old child adds the new one first. */
	public void replaceChild(TreeNode2 oldChild, TreeNode2 newChild) {
		if (oldChild == null)
			insertChild(0, newChild);
		else
			setChildNode(indexOfChild(oldChild), newChild);
	}

	/** Inserts the new child before the existing one (at the end when there is none). */
	public void insertBefore(TreeNode2 existing, TreeNode2 child) {
		insertChild(existing == null ? getChildCount() : indexOfChild(existing), child);
	}

	/** Inserts the new child after the existing one (first when there is none). */
	public void insertAfter(TreeNode2 existing, TreeNode2 child) {
		insertChild(existing == null ? 0 : indexOfChild(existing) + 1, child);
	}

	/**
	 * Appends a token after the last child (or the tokens appended since), as source only: the next child
	 * appended goes after it.
	 */
	public void appendToken(LinkedToken t) {
		LinkedToken at = tail;
		// The token goes after the previous appended token, else the end of the node's own token,
		// else the last child, else the opening token. A node with nothing takes the token as its
		// range.
		if (at == null && token != null && start == token)
			at = stop; // a statement or operation: at its end
		if (at == null && getChildCount() > 0)
			at = lastChild().stop;
		if (at == null && start != null)
			at = opening();
		if (at == null) {
			start = stop = tail = t;
			return;
		}
		TreeUtil.insertAfter(at, t, t);
		growStop(at, t);
		// Remembered so the next appended child lands after it.
		tail = t;
	}

	public void addToken(LinkedToken t) {
		appendToken(t);
	}

	/** The first token of the range that is not hidden (the opening one of a block), or the only one. */
	private LinkedToken opening() {
		LinkedToken t = start;
		// Skips leading hidden tokens but stops at stop, so a range holding only a placeholder
		// yields the placeholder.
		while (t != stop && t.getChannel() != Token.DEFAULT_CHANNEL)
			t = t.getNext();
		return t;
	}

	/** Puts a token right after the node's range. */
	public void decorate(LinkedToken t) {
		// The range is unchanged: the token follows it but is not part of it.
		if (stop != null)
			TreeUtil.insertAfter(stop, t, t);
	}

	private void removeTokens(TreeNode2 old) {
		if (old.start == null)
			return;
		LinkedToken before = old.start.getPrev(), after = old.stop.getNext();
		if (start == old.start && stop == old.stop) {
			// the node becomes empty: keep its place with a placeholder
			LinkedToken p = TokenType.placeholder();
			TreeUtil.replaceTokens(old.start, old.stop, p, p);
			replaceBoundary(old.start, old.stop, p, p);
			return;
		}
		if (before != null && before.getType() == GrammarParser.WS && before.getPrev() != null && before.getPrev().getType() == GrammarParser.NL) {
			// the line it stood on goes too
			before = before.getPrev().getPrev();
			// Cuts the NL and the indent. before is now the token ahead of the line break.
			TreeUtil.cut(before.getNext(), before.getNext().getNext());
		}
		TreeUtil.cut(old.start, old.stop);
		// Ranges up the tree that began or ended on the removed child close onto its neighbours.
		for (TreeNode2 n = this; n != null; n = n.parent) {
			if (n.start == old.start)
				n.start = after;
			if (n.stop == old.stop)
				n.stop = before;
		}
	}

	private void replaceBoundary(LinkedToken oldFirst, LinkedToken oldLast, LinkedToken first, LinkedToken last) {
		// Walks up from this node, and every range bounded by the old tokens takes the new ones.
		for (TreeNode2 n = this; n != null; n = n.parent) {
			if (n.start == oldFirst)
				n.start = first;
			if (n.stop == oldLast)
				n.stop = last;
		}
	}

	private void growStop(LinkedToken oldStop, LinkedToken newStop) {
		// Only ranges that ended exactly at oldStop grow, so an enclosing range that ends later,
		// for example at a closing brace, keeps its stop.
		for (TreeNode2 n = this; n != null; n = n.parent)
			if (n.stop == oldStop)
				n.stop = newStop;
	}

	private void growStart(LinkedToken oldStart, LinkedToken newStart) {
		for (TreeNode2 n = this; n != null; n = n.parent)
			if (n.start == oldStart)
				n.start = newStart;
	}
}
