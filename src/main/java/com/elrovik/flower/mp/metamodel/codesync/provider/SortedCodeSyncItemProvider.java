package com.elrovik.flower.mp.metamodel.codesync.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

import com.elrovik.flower.modelprocessing.ComparatorUtil;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.PackageItemProvider2;

/**
 * A code sync package item provider whose elements are sorted among their siblings: by category, then by name.
 */
public abstract class SortedCodeSyncItemProvider extends PackageItemProvider2 implements OrderedComparator {

	public SortedCodeSyncItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public boolean preserveNaturalOrdering() {
		// False, so the siblings follow compare rather than the order in which they are held.
		return false;
	}

	public int compare(Object o1, Object o2) {
		// The order itself, category and then name, is decided by ComparatorUtil.
		return ComparatorUtil.compare(o1, o2);
	}
}
