package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

class ViewTypeOrdering implements KeyExtractor<ViewDescriptor> {
	final ViewDescriptorManager owner;

	ViewTypeOrdering(ViewDescriptorManager owner) {
		this.owner = owner;
	}

	/**
	 * Ranks the descriptor by its view type.
	 */
	public int rank(final ViewDescriptor vd)
	{
		return ResourceLookup.getLocalizedInt(vd.getViewType());
	}
}
