/*
 * Carries a name, a value of any type and a description as a plain mutable holder; the value is
 * typed Object, so readers must know and cast to its real type.
 */
package com.elrovik.flower.mp.preferences;

public class PreferenceValue {

	public PreferenceValue(String name, Object value, String description) {
		this.name = name;
		this.value = value;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private String name;
	private Object value;
	private String description;
}
