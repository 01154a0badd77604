package com.elrovik.emf.compare.diff;

import org.eclipse.emf.common.util.EList;

/**
 * The differences of an element and of its children; the group's element may be <code>null</code> for the root.
 */
public interface DiffGroup extends GroupDiff {

	/**
	 * A containment list: adding a difference moves it out of its former container.
	 */
	EList<DiffElement> getChildren();
}
