package com.elrovik.flower.mp.eclipse.part;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

/**
 * The undo and redo actions of a {@link FlowerDiagramEditor}, on the editing domain of its diagram: the global
 * undo and redo of the workbench while the editor is on top.
 */
class EditorActionHandler implements CommandStackListener {
	final FlowerDiagramEditor editor;

	private final UndoAction undoAction = new UndoAction();

	private final RedoAction redoAction = new RedoAction();

	EditorActionHandler(FlowerDiagramEditor editor) {
		this.editor = editor;
	}

	/**
	 * Points the actions at the diagram's editing domain, following its command stack, or at none.
	 */
	void setEnabled(boolean enabled) {
		EditingDomainUtil domain = EditingDomainUtil.getEditingDomain(editor.getDiagram());
		CommandStack commandStack = domain.getCommandStack();
		// Removed first so that enabling twice never adds this listener twice, and disabling
		// leaves none on the stack.
		commandStack.removeCommandStackListener(this);
		if (enabled)
			commandStack.addCommandStackListener(this);
		// A null domain leaves both actions with no stack to undo or redo on.
		undoAction.setEditingDomain(enabled ? domain : null);
		redoAction.setEditingDomain(enabled ? domain : null);
		// Brings the actions' state up to date at once, since changing the listener or domain
		// sends no stack event.
		commandStackChanged(null);
	}

	/**
	 * Sets the actions as the global undo and redo handlers of the action bars, and shows them if asked.
	 */
	void updateActionBars(IActionBars actionBars, boolean update) {
		// The same two actions serve as handlers every time; only their domain changes, in
		// setEnabled.
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
		if (update)
			actionBars.updateActionBars();
	}

	public void commandStackChanged(EventObject event) {
		undoAction.update();
		redoAction.update();
	}
}
