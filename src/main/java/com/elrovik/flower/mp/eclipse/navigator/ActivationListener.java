/*
 * Handles SWT events for the drag-drop host: on event type 2008 it activates native drag and drop
 * if the host allows it, and it ignores every other type.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class ActivationListener implements Listener {

	final DragDropHost owner;
	
    ActivationListener(DragDropHost host) {
    	this.owner = host;
    }
    
	public void handleEvent(Event event) {
		switch (event.type) {
		case 2008: {
			if (DragDropHost.shouldActivateNative()) NativeDND.activate();
			break;
		}
		default: return;
		}
	}

}
