/*
 * A runnable that, when run, hands the same saveables array to each save listener the registry
 * returns, in iteration order.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.Saveable;

class SaveAllRunnable implements Runnable {
    final Saveable[] saveables;
    final AdapterFactoryRegistry registry;

    SaveAllRunnable(AdapterFactoryRegistry adapterfactoryregistry, Saveable[] asaveable) {
        registry = adapterfactoryregistry;
        saveables = asaveable;
    }

    public void run() {
        for (SaveListener savelistener : AdapterFactoryRegistry.getSaveListeners(registry))
            savelistener.notifySaved(saveables);
    }
}
