/*
 * Maps a view descriptor to an integer key, the result of ResourceLookup.getLocalizedInt on its
 * view type.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

class ViewTypeOrdering implements KeyExtractor<ViewDescriptor> {
	final PropertiesTreeBuilder owner;

	ViewTypeOrdering(PropertiesTreeBuilder owner) {
		this.owner = owner;
	}

	/**
	 * Ranks the descriptor by its view type.
	 */
	public int key(final ViewDescriptor vd)
	{
		return ResourceLookup.getLocalizedInt(vd.getViewType());
	}
}
