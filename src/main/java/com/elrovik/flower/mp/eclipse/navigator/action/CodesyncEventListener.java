/*
 * Runs the pending code synchronisation when the compare dialog's shell is disposed, unless the
 * manager already reports it as completed.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.compare.codesync.CodesyncManager;
import com.elrovik.flower.mp.eclipse.compare.codesync.CodesyncTask;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class CodesyncEventListener implements Listener {
    final CompareDialogRunnable owner;

    CodesyncEventListener(CompareDialogRunnable owner) {
        this.owner = owner;
    }

    public void handleEvent(Event event) {
        if (!CodesyncManager.getInstance().isCompleted()) {
            // The task goes through the editing context's command stack, not straight into
            // execute, so it is recorded as a command there.
            CodesyncManager.getInstance().getEditingContext().getCommandStack().execute(new CodesyncTask());
            // The manager is reset only after the task is queued, and nothing happens at all when
            // it is already complete.
            CodesyncManager.reset();
        }
    }
}
