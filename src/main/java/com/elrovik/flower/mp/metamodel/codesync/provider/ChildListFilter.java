package com.elrovik.flower.mp.metamodel.codesync.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

/**
 * Leaves out of a list of children the elements that code sync ignores.
 */
class ChildListFilter {

	static List<Object> filter(List<?> children) {
		// A new list is built: the input is left as it is, and the kept children stay in their
		// order.
		List<Object> result = new ArrayList<Object>();
		for (Object child : children) {
			// Children that are not UML elements are always kept; only elements are checked for
			// being ignored.
			if (!(child instanceof Element) || !CodeSyncUtil.isIgnored((Element) child)) {
				result.add(child);
			}
		}
		return result;
	}
}
