package com.elrovik.flower.mp.eclipse.navigator;

import java.text.Collator;
import java.util.Arrays;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Viewer sorter that delegates to a shared comparator.
 */
public class NavigatorViewerSorter extends ViewerSorter {
	
	protected NavigatorComparator comparator = new NavigatorComparator(); 
	
	public NavigatorViewerSorter() {
		super();
	}
	
	public NavigatorViewerSorter(Collator collator) {
		super(collator);
	}
	
	public int compare(Viewer viewer, Object object1, Object object2) {
		int result = comparator.compare(object1, object2);
		// after comparing, reset the comparator
		comparator.reset();
		return result;
	}
	public void sort(Viewer viewer, Object[] elements) {
		Arrays.sort(elements, comparator);
		// after sorting, reset the comparator
		comparator.reset();
	}
}
