/*
 * Pairs a named current value with a default value; reads and writes of the current value lock on
 * the entry itself, while the name and the default are not synchronized.
 */
package com.elrovik.flower.mp.preferences;

public class PreferenceEntry {
	public PreferenceEntry(String name, Object value, Object defaultValue) {
		super();
		this.name = name;
		this.value = value;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public synchronized Object getValue() {
		return value;
	}

	public synchronized void setValue(Object value) {
		this.value = value;
	}

	/**
	 * The type comes from the default's runtime class, so a null default makes this throw
	 * NullPointerException.
	 */
	public Class<?> getType() {
		return defaultValue.getClass();
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	private String name;
	private Object value;
	private Object defaultValue;
}
