/*
 * Clears dirty state after a save. It marks the first ActionBarContributor listening on the
 * owner's command stack as clean, then tells that stack its save is done.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.Collection;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;

import com.elrovik.flower.mp.eclipse.navigator.action.ActionBarContributor;

class SaveDoneRunnable implements Runnable {
    final AdaptableItem owner;

    SaveDoneRunnable(AdaptableItem editor) {
        this.owner = editor;
    }

    public void run() {
        ActionBarContributor saveAllContributor = null;
        // Only the first matching listener is updated, and any others are left as they were.
        for(CommandStackListener commandStackListener : (Collection<CommandStackListener>) owner.getModelCommandStack().getCommandStackListeners()) {
            if(commandStackListener instanceof ActionBarContributor) {
                saveAllContributor = (ActionBarContributor) commandStackListener;
                break;
            }
        }
        // When no contributor listens, only the command stack is marked saved.
        if(saveAllContributor != null)
            saveAllContributor.setDirty(false);
        ((BasicCommandStack) owner.getModelCommandStack()).saveIsDone();
    }
}
