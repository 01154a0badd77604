package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.Difference;
import com.elrovik.emf.compare.ui.MergeTab;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 * The differences tab of a side: the differences themselves, framed unless the filter hides them.
 */
public class Cache extends MergeTab {

	public Cache(Composite parent, int side, Sink panel) {
		super(parent, side, panel);
		// The frames are drawn by a paint listener on this tab's tree.
		tree.addPaintListener(new DiffPaintListener(this));
	}

	@Override
	protected Object getShown(Difference diff) {
		// The tab shows the difference itself, so its label comes from the difference's item
		// provider.
		return diff;
	}

	@Override
	protected String getText(Object shown) {
		return AdapterRegistry.adapterFactory.getLabel((EObject) shown);
	}
}
