/*
 * Keeps the tree's delete, cut, copy, paste, undo and redo actions aimed at the current selection.
 * fillActionBars registers all six as global handlers and remembers the bars. updateActions
 * re-targets them at the editing domain of the viewer's selection. menuAboutToShow does the same
 * before adding them to the context menu. dispose unregisters the handlers by id.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.emf.edit.ui.action.CopyAction;
import org.eclipse.emf.edit.ui.action.CutAction;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The edit actions of the {@link ModelViewerProvider}'s tree (delete, cut, copy, paste, undo, redo) on the editing
 * domain of the selected elements: in the view's global action handlers and in its context menu.
 */
class ViewerActionHandler implements IMenuListener {
	final ModelViewerProvider provider;

	private EditingDomain editingDomain;

	private IActionBars actionBars;

	private final CommandActionHandler[] selectionActions = { new DeleteAction(), new CutAction(), new CopyAction(), new PasteAction() };

	private final UndoAction undoAction = new UndoAction();

	private final RedoAction redoAction = new RedoAction();

	ViewerActionHandler(ModelViewerProvider provider) {
		this.provider = provider;
	}

	/**
	 * Points the actions at the selection and its editing domain; the action bars show them again if asked.
	 */
	void updateActions(boolean updateActionBars) {
		IStructuredSelection selection = (IStructuredSelection) provider.getViewer().getSelection();
		// The domain is taken from the first selected element only and then applies to the whole
		// selection; an empty selection gives null, which disables all six actions.
		editingDomain = selection.isEmpty() ? null : AdapterFactoryEditingDomain.getEditingDomainFor(selection.getFirstElement());
		for (CommandActionHandler action : selectionActions) {
			action.setEditingDomain(editingDomain);
			// Because of the short-circuit, updateSelection is not called when there is no domain.
			action.setEnabled(editingDomain != null && action.updateSelection(selection));
		}
		undoAction.setEditingDomain(editingDomain);
		redoAction.setEditingDomain(editingDomain);
		// update() reads the domain's command stack, so with no domain the two actions are
		// disabled directly instead.
		if (editingDomain != null) {
			undoAction.update();
			redoAction.update();
		} else {
			undoAction.setEnabled(false);
			redoAction.setEnabled(false);
		}
		// actionBars stays null until fillActionBars runs, so earlier calls only change the
		// actions' own state.
		if (updateActionBars && actionBars != null)
			actionBars.updateActionBars();
	}

	void fillActionBars(IActionBars actionBars, boolean updateActionBars) {
		this.actionBars = actionBars;
		// The array indices match its declaration order: 0 delete, 1 cut, 2 copy, 3 paste.
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), selectionActions[0]);
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), selectionActions[1]);
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), selectionActions[2]);
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), selectionActions[3]);
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
		if (updateActionBars)
			actionBars.updateActionBars();
	}

	public void menuAboutToShow(IMenuManager menu) {
		// The action bars are not refreshed here; the menu only needs the actions' own enablement.
		updateActions(false);
		menu.add(undoAction);
		menu.add(redoAction);
		for (CommandActionHandler action : selectionActions)
			menu.add(action);
	}

	/**
	 * Holds the domain from the last updateActions call, or null when that selection was empty.
	 */
	EditingDomain getEditingDomain() {
		return editingDomain;
	}

	void dispose() {
		// Without fillActionBars nothing was registered, so there is nothing to clear.
		if (actionBars == null)
			return;
		for (String id : new String[] { ActionFactory.DELETE.getId(), ActionFactory.CUT.getId(), ActionFactory.COPY.getId(),
				ActionFactory.PASTE.getId(), ActionFactory.UNDO.getId(), ActionFactory.REDO.getId() })
			actionBars.setGlobalActionHandler(id, null);
	}
}
