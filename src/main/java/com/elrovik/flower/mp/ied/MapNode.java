/*
 * Node of the binary tree searched by EntryTree, holding a key, a value and links to its left,
 * right and parent nodes. It is also the Map.Entry that the entry views return and compare.
 */
package com.elrovik.flower.mp.ied;

import java.util.Map;

class MapNode<K, V> implements Map.Entry<K, V> {
	K key;
	V value;
	MapNode<K, V> left = null;
	MapNode<K, V> right = null;
	MapNode<K, V> parent;
	boolean active = true;

	/**
	 * Create a new MapNode based upon the key.
	 */
	MapNode(K key, V value, MapNode<K, V> parent) {
		this.key = key;
		this.value = value;
		this.parent = parent;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}

	/**
	 * Returns the replaced value, as Map.Entry.setValue requires.
	 */
	public V setValue(V object) {
		V result = value;
		value = object;

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Map.Entry entry = (Map.Entry) object;

		// Follows the Map.Entry contract, so a node equals any entry with the same key and value;
		// a null key or value hashes as 0.
		return EntryTree.areEqual(key, entry.getKey())
				&& EntryTree.areEqual(value, entry.getValue());
	}

	@Override
	public int hashCode() {
		return (key == null ? 0 : key.hashCode())
				^ (value == null ? 0 : value.hashCode());
	}

	@Override
	public String toString() {
		return key + "=" + value; 
	}
}
