/*
 * A workspace-modifying operation that, when run, asks its owning item to save its resources and
 * does not pass on the progress monitor.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

class EditorSaveOperation extends WorkspaceModifyOperation {
    final AdaptableItem owner;

    EditorSaveOperation(AdaptableItem editor) {
        this.owner = editor;
    }

    public void execute(IProgressMonitor progressmonitor) {
        owner.saveResources();
    }
}
