/*
 * Copies a button's checked state into the plugin-wide toggle state whenever the button is
 * selected. The stored navigator controller is not used here.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

class ToggleSelectionListener extends SelectionAdapter {

	final NavigatorController owner;
	final Button button;
	
	ToggleSelectionListener(NavigatorController owner, Button button) {
		this.owner = owner;
		this.button = button;
	}
	
	public void widgetSelected(SelectionEvent e) {
		// The state is read while handling the event, so the value stored is the one after the
		// click.
		boolean b = button.getSelection();
		EclipseFlowerMPPlugin.getDefault().setToggleState(b);
	}

}
