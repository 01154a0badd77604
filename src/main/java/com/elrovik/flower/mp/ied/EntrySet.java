/*
 * Live entry-set view over a key range of a SubMap's backing tree. Lookups and removals go
 * straight to the EntryTree helpers on map.backingMap, so changes show through in both directions.
 * The range comes from SubMap's start and end flags and keys. Iteration starts at the first
 * in-range node and passes the ceiling node of the end key as the stop node.
 */
package com.elrovik.flower.mp.ied;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("rawtypes")
class EntrySet extends AbstractSet {
	/**
	 * Cached element count; -1 means it has not been computed yet.
	 */
	private transient int count = -1;
	/**
	 * Backing tree size recorded when count was cached; a difference forces a recount.
	 */
	private transient int expectedSize;
	final SubMap map;
	
	private EntrySet(SubMap subMap) {
		super();
		this.map = subMap;
	}

	@Override
	public int size() {
		// A range's size cannot be read from the tree, so it is recounted by full iteration,
		// costing time linear in the range after each backing size change.
		if (count == -1 || expectedSize != EntryTree.sizeOf(map.backingMap)) {
			count = 0;
			expectedSize = EntryTree.sizeOf(map.backingMap);
			for (Iterator it = iterator(); it.hasNext();) {
				count++;
				it.next();
			}
		}
		return count;
	}

	@Override
	public boolean isEmpty() {
		return !iterator().hasNext();
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean contains(Object entry) {
		if (!(entry instanceof Map.Entry)) {
			return false;
		}
		Map.Entry otherEntry = (Map.Entry) entry;
		Object key = otherEntry.getKey();
		// A key outside the range counts as absent even when the backing tree holds it.
		boolean inRange = SubMap.isInRange(map, key);
		if (!inRange) {
			return false;
		}
		MapNode thisEntry = EntryTree.getEntry(map.backingMap, key);
		return thisEntry != null && EntryTree.areEqual(thisEntry.getValue(), otherEntry.getValue());
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean remove(Object entry) {
		if (!(entry instanceof Map.Entry)) {
			return false;
		}
		Map.Entry otherEntry = (Map.Entry) entry;
		Object key = otherEntry.getKey();
		boolean inRange = SubMap.isInRange(map, key);
		if (!inRange) {
			return false;
		}
		MapNode thisEntry = EntryTree.getEntry(map.backingMap, key);
		// Removes only when both the key and the value match, as Set.remove of a Map.Entry
		// requires.
		if (thisEntry != null && EntryTree.areEqual(thisEntry.getValue(), otherEntry.getValue())) {
			EntryTree.removeEntry(map.backingMap, thisEntry);
			return true;
		}
		return false;
	}

	@Override
	public Iterator iterator() {
		MapNode first;

		if (SubMap.isFromStart(map)) {
			first = EntryTree.firstEntry(map.backingMap);
		} else {
			first = EntryTree.ceilingEntry(map.backingMap, SubMap.getStartKey(map));
		}
		MapNode last;
		if (SubMap.isToEnd(map)) {
			last = null;
		} else {
			last = EntryTree.ceilingEntry(map.backingMap, SubMap.getEndKey(map));
		}
		return new EntryIterator(map.backingMap, first, last);
	}

	/**
	 * The AccessMarker argument is not used; construction goes through the private constructor.
	 */
	EntrySet(SubMap subMap, AccessMarker access) {
		this(subMap);
	}
}
