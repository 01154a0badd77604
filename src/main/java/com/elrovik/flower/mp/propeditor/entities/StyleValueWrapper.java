package com.elrovik.flower.mp.propeditor.entities;

/**
 * StyleValueWrapper
 * The value of a style property of a view, as the properties sheet shows it: whether the view
 * inherits it and from where (the default style or an ancestor view).
 */
public class StyleValueWrapper {
	//The value of the style
	private Object value;

	//Whether the view inherits the style instead of defining it
	private boolean inherited;

	//The label of the view (or default) the style comes from
	private String from;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Named getInherited rather than isInherited. Bean introspection accepts either form for a
	 * primitive boolean, so the property is still "inherited".
	 */
	public boolean getInherited() {
		return inherited;
	}

	public void setInherited(boolean inherited) {
		this.inherited = inherited;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}
}
