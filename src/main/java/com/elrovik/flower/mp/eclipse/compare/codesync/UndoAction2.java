/*
 * Undoes the last command on the manager's diff command stack and then refreshes the code sync
 * viewer.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.BundleAction;

import java.util.ResourceBundle;

class UndoAction2 extends BundleAction {

	UndoAction2(ActionProvider undoActionProvider1, ResourceBundle resourcebundle, String s) {
		super(resourcebundle, s);
		editor=undoActionProvider1;
	}

@Override
public void run() {
		// Undo runs first, then the refresh, so the view shows the state after the undo.
		CodesyncManager.getInstance().getEditingDomain().getDiffCommandStack().undo();
		CodesyncManager.getInstance().getViewer().refreshView();
	}

	final ActionProvider editor;
}
