/*
 * Workbench part listener bound to one editor, in which only partBroughtToTop acts. When the
 * editor itself comes to the top, it marks the editor active, enables its action handler and
 * refreshes the site's action bars.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

class EditorPartListener implements IPartListener {
    final FlowerDiagramEditor editor;
    EditorPartListener(FlowerDiagramEditor editor) {
        this.editor = editor;
    }
    public void partActivated(IWorkbenchPart part) {
    }
    public void partBroughtToTop(IWorkbenchPart part) {
        // Identity comparison, so events for any other part are ignored.
        if (part == editor) {
            editor.setActive(true);
            editor.actionHandler.setEnabled(true);
            editor.actionHandler.updateActionBars(editor.getEditorSite().getActionBars(), true);
        }
    }

    public void partClosed(IWorkbenchPart part) {
    }

    public void partDeactivated(IWorkbenchPart part) {
    }

    public void partOpened(IWorkbenchPart part) {
    }
}
