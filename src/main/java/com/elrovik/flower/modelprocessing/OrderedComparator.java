/*
 * Comparator that also reports a category and whether to keep the natural ordering.
 */
package com.elrovik.flower.modelprocessing;

public interface OrderedComparator {

	public int getCategory();

	public boolean preserveNaturalOrdering();
	
	public int compare(Object o1, Object o2);
	
}
