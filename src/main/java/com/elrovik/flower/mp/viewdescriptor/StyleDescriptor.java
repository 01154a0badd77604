package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;

import java.util.Collection;

/**
 * Describes a style of a view type by its default style (view type, name, default value).
 * A style name may be qualified by a group: <code>group.name</code>.
 */
public class StyleDescriptor {
	/**
	 * Separates the group from the name in a style name.
	 */
	public static final String GROUP_SEPARATOR = ".";

	private Style defaultStyle;

	private boolean visible;

	private boolean readOnly;

	private String type;

	/**
	 * @param visible whether the style is shown in the properties editor
	 * @param readOnly whether the style cannot be changed there
	 * @param type the type of the value; null for the simple class name of the default value
	 */
	public StyleDescriptor(Style defaultStyle, boolean visible, boolean readOnly, String type) {
		this.defaultStyle = defaultStyle;
		this.visible = visible;
		this.readOnly = readOnly;
		this.type = type;
	}

	public Style getDefaultStyle() {
		return defaultStyle;
	}

	/**
	 * The key of this descriptor in its view descriptor: the style name.
	 */
	public String getStyleProperty() {
		return defaultStyle.getName();
	}

	public String getType() {
		// Without an explicit type, the type is the simple class name of the default value, e.g.
		// "Boolean" for Boolean.TRUE; a null value gives "".
		if (type == null) {
			Object value = defaultStyle.getWrappedValue();
			return value == null ? "" : value.getClass().getSimpleName();
		}
		return type;
	}

	/**
	 * The group of the style; "" for none.
	 */
	public String group() {
		String name = getStyleProperty();
		// Splits at the last separator, so "a.b.c" has group "a.b" and "c" has none; a null name
		// has no group.
		int index = name == null ? -1 : name.lastIndexOf(GROUP_SEPARATOR);
		return index < 0 ? "" : name.substring(0, index);
	}

	public boolean belongsToAGroup() {
		return group().length() > 0;
	}

	public String getNameWithoutHierarchy() {
		String name = getStyleProperty();
		int index = name == null ? -1 : name.lastIndexOf(GROUP_SEPARATOR);
		// The part after the last separator: "a.b.c" gives "c"; a name without a separator is
		// returned whole, and null stays null.
		return index < 0 ? name : name.substring(index + GROUP_SEPARATOR.length());
	}

	/**
	 * The values to choose from; null when the value is not a choice.
	 */
	public Collection<?> choises() {
		return null;
	}

	/**
	 * The bounds default to 0 and Integer.MAX_VALUE, i.e. any non-negative int; subclasses may
	 * narrow them.
	 */
	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return Integer.MAX_VALUE;
	}
}
