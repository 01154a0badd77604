/*
 * Redoes the last command on the manager's diff command stack and then refreshes the code sync
 * viewer.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.BundleAction;

import java.util.ResourceBundle;

class RedoAction2 extends BundleAction {

	RedoAction2(ActionProvider undoactionprovider1, ResourceBundle resourcebundle, String s) {
		super(resourcebundle, s);
		editor=undoactionprovider1;
	}

@Override
public void run() {
		// Redo goes through the editing domain held by CodesyncManager, and the refresh follows so
		// the view matches.
		CodesyncManager.getInstance().getEditingDomain().getDiffCommandStack().redo();
		CodesyncManager.getInstance().getViewer().refreshView();
	}

	final ActionProvider editor;
}
