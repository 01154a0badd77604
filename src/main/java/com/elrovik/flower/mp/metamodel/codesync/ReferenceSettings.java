/*
 * Holds a lazily created list of EMF settings and a dirty flag for a reference collector.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature.Setting;

public class ReferenceSettings {
	private boolean dirty;
	private List<Setting> settings;
	/**
	 * Package-visible and fixed at construction.
	 */
	final ReferenceCollector owner;

	protected ReferenceSettings(ReferenceCollector owner) {
		this.owner = owner;
	}

	public boolean getDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public List<Setting> getSettings() {
		// Created on first access, so this getter never returns null, even after
		// setSettings(null).
		if (settings == null) {
			settings = new ArrayList<Setting>();
		}
		return settings;
	}

	public void setSettings(List<Setting> settings) {
		this.settings = settings;
	}	
	
}
