package com.elrovik.flower.mp.ied;

/**
 * A binary search tree of {@link MapNode}s ordered by their (comparable) keys. A removed node stays in the tree,
 * marked inactive, and is skipped by the lookups.
 */
class EntryTree<K, V> {

	MapNode<K, V> root;

	/**
	 * Counts only active nodes.
	 */
	int size;

	static int sizeOf(EntryTree<?, ?> tree) {
		return tree.size;
	}

	static boolean areEqual(Object first, Object second) {
		// Null-safe: two nulls are equal.
		return first == null ? second == null : first.equals(second);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static int compare(Object first, Object second) {
		// A null key, or one that is not Comparable, throws here.
		return ((Comparable) first).compareTo(second);
	}

	static <K, V> MapNode<K, V> getEntry(EntryTree<K, V> tree, Object key) {
		MapNode<K, V> node = tree.root;
		while (node != null) {
			int result = compare(key, node.key);
			// A node that holds the key but is inactive counts as absent.
			if (result == 0)
				return node.active ? node : null;
			node = result < 0 ? node.left : node.right;
		}
		return null;
	}

	static void removeEntry(EntryTree<?, ?> tree, MapNode<?, ?> node) {
		// The guard keeps a node that is removed twice from lowering size twice.
		if (node.active) {
			node.active = false;
			tree.size--;
		}
	}

	static <K, V> MapNode<K, V> firstEntry(EntryTree<K, V> tree) {
		MapNode<K, V> node = tree.root;
		if (node == null)
			return null;
		while (node.left != null)
			node = node.left;
		// The leftmost node may be inactive, and then the first active node after it is the first
		// entry.
		return node.active ? node : successor(node);
	}

	/**
	 * The active node with the least key greater than or equal to <code>key</code>.
	 */
	static <K, V> MapNode<K, V> ceilingEntry(EntryTree<K, V> tree, Object key) {
		MapNode<K, V> node = tree.root, ceiling = null;
		while (node != null) {
			int result = compare(key, node.key);
			// An inactive exact match gives the next active key above it.
			if (result == 0)
				return node.active ? node : successor(node);
			if (result < 0) {
				// Every node passed going left has a greater key, and the last one passed is the
				// least of them.
				ceiling = node;
				node = node.left;
			} else {
				node = node.right;
			}
		}
		return ceiling == null || ceiling.active ? ceiling : successor(ceiling);
	}

	/**
	 * The next active node in the order of the keys.
	 */
	static <K, V> MapNode<K, V> successor(MapNode<K, V> node) {
		// With no right subtree, the next node is the first ancestor reached from a left child.
		// The loop skips inactive nodes and gives null past the last active one.
		do {
			if (node.right != null) {
				node = node.right;
				while (node.left != null)
					node = node.left;
			} else {
				MapNode<K, V> child = node;
				node = node.parent;
				while (node != null && child == node.right) {
					child = node;
					node = node.parent;
				}
			}
		} while (node != null && !node.active);
		return node;
	}
}
