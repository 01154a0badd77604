/*
 * Collects a view type, a group and property names through chainable setters, then build turns
 * each property into one visible, editable StyleDescriptor whose default style, made by
 * StyleFactory, holds Boolean.TRUE. Setters may come in any order before build; later view type or
 * group calls replace earlier ones, while property calls append.
 */
package com.elrovik.flower.mp.viewdescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the style descriptors of a group of boolean styles (default true), one per property,
 * named <code>group.property</code>.
 */
public class StyleDescriptorBuilder {
	private String viewType;

	private String group;

	private List<String> properties = new ArrayList<String>();

	public StyleDescriptorBuilder withViewType(String viewType) {
		this.viewType = viewType;
		return this;
	}

	public StyleDescriptorBuilder forViewType(String viewType) {
		return withViewType(viewType);
	}

	public StyleDescriptorBuilder forContext(String viewType) {
		return withViewType(viewType);
	}

	public StyleDescriptorBuilder withName(String group) {
		this.group = group;
		return this;
	}

	public StyleDescriptorBuilder named(String group) {
		return withName(group);
	}

	public StyleDescriptorBuilder setName(String group) {
		return withName(group);
	}

	public StyleDescriptorBuilder withGroup(String property) {
		properties.add(property);
		return this;
	}

	public StyleDescriptorBuilder withText(String property) {
		return withGroup(property);
	}

	public StyleDescriptorBuilder addProperty(String property) {
		return withGroup(property);
	}

	public List<StyleDescriptor> build() {
		List<StyleDescriptor> result = new ArrayList<StyleDescriptor>();
		for (String property : properties) {
			// A null or empty group leaves the bare property: group "label" with "bold" gives
			// "label.bold", no group gives "bold".
			String name = group == null || group.length() == 0 ? property : group + StyleDescriptor.GROUP_SEPARATOR + property;
			// The null type makes getType report the value's simple class name, "Boolean".
			result.add(new StyleDescriptor(StyleFactory.createStyle(name, viewType, Boolean.TRUE), true, false, null));
		}
		return result;
	}
}
