package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.Saveable;

/**
 * Told by the {@link AdapterFactoryRegistry} about the saveables of the model files: their dirty state
 * changed, they are to be saved, they were saved.
 */
public interface SaveListener {

	/**
	 * All three methods receive the saveables concerned by a single change.
	 */
	public void saveablesChanged(Saveable[] saveables);

	public void save(Saveable[] saveables);

	public void notifySaved(Saveable[] saveables);
}
