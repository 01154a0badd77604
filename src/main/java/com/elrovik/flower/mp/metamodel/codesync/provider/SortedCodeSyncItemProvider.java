package com.elrovik.flower.mp.metamodel.codesync.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

import com.elrovik.flower.modelprocessing.ComparatorUtil;
import com.elrovik.flower.modelprocessing.OrderedComparator;

/**
 * A code sync item provider whose elements are sorted among their siblings: by category, then by name.
 */
public abstract class SortedCodeSyncItemProvider extends BaseCodeSyncItemProvider implements OrderedComparator {

	public SortedCodeSyncItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public boolean preserveNaturalOrdering() {
		return false;
	}

	public int compare(Object o1, Object o2) {
		return ComparatorUtil.compare(o1, o2);
	}
}
