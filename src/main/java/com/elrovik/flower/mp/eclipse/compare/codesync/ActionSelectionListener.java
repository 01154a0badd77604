/*
 * Adapts an SWT widget selection to a JFace action, so that each selection event runs the stored
 * action and the event itself is ignored.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ActionSelectionListener extends SelectionAdapter{
	final Action action; 
	final ActionProvider owner;
	
	ActionSelectionListener(ActionProvider owner, Action action){
		this.owner=owner;
		this.action = action;
	}
	
	public void widgetSelected(SelectionEvent e) {
		action.run();
	}

}
