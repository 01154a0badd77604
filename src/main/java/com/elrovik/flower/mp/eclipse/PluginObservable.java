/*
 * Observable tied to a plugin. Its notifyObservers marks the object changed first, so every call
 * actually reaches the observers.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.Observable;

class PluginObservable extends Observable {

	final EclipseFlowerMPPlugin plugin;

	PluginObservable(EclipseFlowerMPPlugin eclipseFlowerMPPlugin) {
		plugin = eclipseFlowerMPPlugin;
	}

	public void notifyObservers() {
		this.setChanged();
		super.notifyObservers();
	}
}
