/*
 * Tree content provider for ElementSelectionDialog whose top-level elements are the input's own
 * children, so the input node itself never appears as a root.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

class TreeChildrenProvider extends TreeNodeContentProvider {
	final ElementSelectionDialog dialog;

	private TreeChildrenProvider(ElementSelectionDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public Object[] getElements(Object input) {
		return getChildren(input);
	}

	/**
	 * Delegates to the private constructor; the marker argument is ignored.
	 */
	TreeChildrenProvider(ElementSelectionDialog dialog,
			TreeDoubleClickListener marker) {
		this(dialog);
	}
}
