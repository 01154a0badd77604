/*
 * Detaches the properties editor, then refreshes the editor of the given context once the detach
 * is done.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.command.flextojava.DetachPropertiesEditorCommand;
import com.elrovik.flower.mp.propeditor.EditorContext;

class DetachStylesCommand extends DetachPropertiesEditorCommand {

    final ManageCustomStylesAction action;

    DetachStylesCommand(ManageCustomStylesAction action) {
        this.action = action;
    }

    @Override
    public void afterDetach(EditorContext editorContext) {
        // This hook runs after the detach, so the refresh shows the state without the detached
        // properties.
        editorContext.getEditor().refresh();
    }
}
