/*
 * Menu action that runs a DiffCommand and then refreshes the code sync viewer, taking its text
 * from the command's label.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.BundleAction;

public class DiffCommandAction extends BundleAction {
	
	public DiffCommandAction(DiffCommand command, String text) {
		super(CodesyncResources.instance.getBundle(), text);
		this.command = command;
	}

	@Override
	public void run() {
		// The command runs before the refresh, so the view shows the state after the change.
		command.executeCommand();
		CodesyncManager.getInstance().getViewer().refreshView();
	}
	
	@Override
	public String getText() {
		// Returns the label the command set in its constructor.
		return command.getLabel();
	}
	
	private DiffCommand command;
}
