package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;

/**
 * Keeps the view details of a node; the subclasses compute them in {@link #updateViewDetails()},
 * called when the adapter is activated and on the changes they watch.
 */
public class NodeViewAdapter extends ElementStyleAdapter {

	/**
	 * The node this adapter serves.
	 */
	protected View node;

	@Override
	public void setView(View view) {
		super.setView(view);
		node = view;
	}

	@Override
	public void activate() {
		super.activate();
		// Runs after super.activate, so the details are computed once the adapter is active.
		updateViewDetails();
	}

	/**
	 * Does nothing here.
	 */
	protected void updateViewDetails() {
	}
}
