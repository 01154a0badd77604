package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.modelprocessing.ComparatorUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.uml2.uml.NamedElement;

/**
 * The comparator shared by a {@link NavigatorViewerSorter}: orders the elements by their names (see
 * {@link ComparatorUtil}), reading each element's name once per sort; {@link #reset()} forgets them.
 */
public class NavigatorComparator implements Comparator<Object> {

	/**
	 * Filled during a sort. reset must be called before the next sort, or renamed elements keep
	 * their old names.
	 */
	private Map<Object, String> names = new HashMap<Object, String>();

	public int compare(Object object1, Object object2) {
		return ComparatorUtil.compare(nameOf(object1), nameOf(object2));
	}

	public void reset() {
		names.clear();
	}

	private String nameOf(Object object) {
		if (!names.containsKey(object))
			names.put(object, object instanceof IResource ? ((IResource) object).getName()
					: object instanceof NamedElement ? ((NamedElement) object).getName() : String.valueOf(object));
		return names.get(object);
	}
}
