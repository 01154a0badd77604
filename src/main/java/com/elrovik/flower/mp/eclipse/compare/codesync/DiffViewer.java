package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.Difference;
import com.elrovik.emf.compare.ui.MergeTab;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 * The elements tab of a side: the element of each difference on that side (1 the code sync model, 2 its
 * counterpart).
 */
public class DiffViewer extends MergeTab {

	public DiffViewer(Composite parent, int side, Sink panel) {
		super(parent, side, panel);
	}

	@Override
	protected Object getShown(Difference diff) {
		// Side 1 shows the left element, and any other side the right one.
		return side == 1 ? diff.getLeftElement() : DiffLabelUtil.getElement(diff);
	}

	@Override
	protected String getText(Object shown) {
		// A difference with no element on this side gets an empty label.
		return shown == null ? "" : AdapterRegistry.adapterFactory.getLabel((EObject) shown); //$NON-NLS-1$
	}
}
