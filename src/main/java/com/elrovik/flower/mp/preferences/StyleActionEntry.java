/*
 * Describes a named style action with its own identifier and a list of PreferenceValue styles that
 * is created on demand.
 */
package com.elrovik.flower.mp.preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StyleActionEntry {
	public StyleActionEntry() {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Creates an empty list only when PreferenceStore.lockState is 0; otherwise this returns null
	 * if assignStyles was never called.
	 */
	public List<PreferenceValue> obtainStyles() {
		if (PreferenceStore.lockState == 0 && styles == null)
			styles = new ArrayList<>();
		return styles;
	}

	public void assignStyles(List<PreferenceValue> styles) {
		this.styles = styles;
	}

	/**
	 * Each new instance gets a fresh random UUID string unless setId replaces it.
	 */
	private String id = String.valueOf(UUID.randomUUID());
	private String name;

	private List<PreferenceValue> styles;
}
