package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Passes selection events to the commandHandler and reconstructs the control.
 */
class CommandSelectionListener implements SelectionListener {
	
	/**
	 * @param tabHolder the parent ActionPanel
	 * @param commandHandler the action to run on selection
	 */
	CommandSelectionListener(ActionPanel tabHolder, CommandActionHandler commandHandler) {
		this.parentPart = tabHolder;
		this.commandHandler = commandHandler;
	}
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		commandHandler.run();
		// rebuild the control shown in the tab
		ActionPanel.getTabItem(parentPart).setControl(parentPart.createControl(true));
	}

	final CommandActionHandler commandHandler;
	final ActionPanel parentPart;
}
