package com.elrovik.flower.modelprocessing;

import java.util.Comparator;

/**
 * Orders the {command, order} pairs of an {@link OrderedCompoundCommand} by their order.
 */
class PairComparator implements Comparator<Object[]> {
	final OrderedCompoundCommand owner;

	PairComparator(OrderedCompoundCommand owner) {
		this.owner = owner;
	}

	public int compare(Object[] pair1, Object[] pair2) {
		// Each pair holds the command at 0 and its Integer order at 1. A null order throws.
		return ((Integer) pair1[1]).compareTo((Integer) pair2[1]);
	}
}
