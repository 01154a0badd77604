package com.elrovik.flower.mp.ied;

import java.util.AbstractMap;
import java.util.Set;

/**
 * The view of the entries of an {@link EntryTree} whose keys are from <code>startKey</code> (inclusive) to
 * <code>endKey</code> (exclusive); an open side takes the tree from its start or to its end.
 */
@SuppressWarnings("rawtypes")
class SubMap extends AbstractMap {

	final EntryTree backingMap;

	private final Object startKey, endKey;

	private final boolean fromStart, toEnd;

	SubMap(EntryTree backingMap, Object startKey, boolean fromStart, Object endKey, boolean toEnd) {
		this.backingMap = backingMap;
		this.startKey = startKey;
		this.fromStart = fromStart;
		this.endKey = endKey;
		this.toEnd = toEnd;
	}

	@Override
	public Set entrySet() {
		// The null only fills the AccessMarker parameter, which picks the package-level
		// constructor.
		return new EntrySet(this, null);
	}

	static boolean isInRange(SubMap map, Object key) {
		// The start is inclusive and the end exclusive, e.g. startKey 3 and endKey 7 admit keys 3
		// to 6. The key of an open side is never compared.
		return (map.fromStart || EntryTree.compare(key, map.startKey) >= 0)
				&& (map.toEnd || EntryTree.compare(key, map.endKey) < 0);
	}

	static boolean isFromStart(SubMap map) {
		return map.fromStart;
	}

	static boolean isToEnd(SubMap map) {
		return map.toEnd;
	}

	static Object getStartKey(SubMap map) {
		return map.startKey;
	}

	static Object getEndKey(SubMap map) {
		return map.endKey;
	}
}
