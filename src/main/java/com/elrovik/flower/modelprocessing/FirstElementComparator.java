/*
 * Orders lists by their first elements, which must be Strings, using natural String order.
 */
package com.elrovik.flower.modelprocessing;

import java.util.Comparator;
import java.util.List;

final class FirstElementComparator implements Comparator<Object> {
	public int compare(Object arg0, Object arg1) {
		return ((String)((List)arg0).get(0)).compareTo((String)((List)arg1).get(0));
	}
}
