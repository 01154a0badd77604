/*
 * Runnable that detaches a SelectionHandler from an editing domain's command stack when it runs,
 * so the removal can be scheduled instead of done inline.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.emf.edit.domain.EditingDomain;

class RemoveStackListenerRunnable implements Runnable {
	
	final SelectionHandler listener;
	final EditingDomain domain;

	RemoveStackListenerRunnable(SelectionHandler listener, EditingDomain domain) {
		this.listener = listener;
		this.domain = domain;
	}

	public void run() {
		domain.getCommandStack().removeCommandStackListener(listener);
	}
}
