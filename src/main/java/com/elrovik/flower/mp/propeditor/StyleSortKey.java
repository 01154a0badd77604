/*
 * Gives each style descriptor an integer key read from the resource bundle under its name without
 * hierarchy.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;

class StyleSortKey implements KeyExtractor<StyleDescriptor>{
	final PropertiesTreeBuilder treeBuilder;

	StyleSortKey(PropertiesTreeBuilder treeBuilder) {
		this.treeBuilder = treeBuilder;
	}
	
	public int key(StyleDescriptor styleDesc) {
		// Descriptors with no resource entry all get key 0, so they tie with each other.
		return ResourceLookup.getInt(styleDesc.getNameWithoutHierarchy());
	}
}
