/*
 * Passes the changed Saveables to each SaveListener registered with the registry reached through
 * the owner listener's own owner field, in list order.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.Saveable;

class SaveablesNotifyTask implements Runnable {
	final Saveable[] saveables;

	final SaveableDirtyStateListener owner;

	SaveablesNotifyTask(final SaveableDirtyStateListener owner, final Saveable[] saveables) {
		this.owner = owner;
		this.saveables = saveables;
	}

	public void run() {
		for (final SaveListener element : AdapterFactoryRegistry.getSaveListeners(owner.owner)) {
			element.saveablesChanged(saveables);
		}

	}
}
