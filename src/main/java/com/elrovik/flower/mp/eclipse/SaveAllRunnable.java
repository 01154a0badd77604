package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;

import org.eclipse.ui.Saveable;

class SaveAllRunnable implements Runnable {
    final Saveable[] saveables;
    final AdapterFactoryRegistry registry;

    SaveAllRunnable(AdapterFactoryRegistry adapterfactoryregistry, Saveable[] asaveable) {
        registry = adapterfactoryregistry;
        saveables = asaveable;
    }

    public void run() {
        for (SaveListener savelistener : (ArrayList<SaveListener>) AdapterFactoryRegistry.getSaveListeners(registry))
            savelistener.notifySaved(saveables);
    }
}
