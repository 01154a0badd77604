package com.elrovik.flower.mp.ied;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the active entries of an {@link EntryTree} from <code>first</code> up to <code>last</code> (excluded,
 * <code>null</code> for the end of the tree).
 */
@SuppressWarnings("rawtypes")
class EntryIterator implements Iterator {

	private final EntryTree tree;

	private MapNode next, current;

	private final MapNode last;

	EntryIterator(EntryTree tree, MapNode first, MapNode last) {
		this.tree = tree;
		this.next = first;
		this.last = last;
	}

	public boolean hasNext() {
		// Ends at last, or at the end of the tree when last is null.
		return next != null && next != last;
	}

	@SuppressWarnings("unchecked")
	public Object next() {
		if (!hasNext())
			throw new NoSuchElementException();
		current = next;
		// The successor is found before the node is returned, so remove() on the node (which only
		// marks it inactive) does not break the walk.
		next = EntryTree.successor(next);
		return current;
	}

	public void remove() {
		if (current == null)
			throw new IllegalStateException();
		EntryTree.removeEntry(tree, current);
		// Cleared, so a second remove() without next() throws, as Iterator requires.
		current = null;
	}
}
