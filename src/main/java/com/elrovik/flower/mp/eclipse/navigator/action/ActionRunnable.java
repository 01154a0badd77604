/*
 * Runnable that reads the handler viewer's selection when it runs, not when it is created, and
 * passes it to the handler's applySelection.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

class ActionRunnable implements Runnable {
	final SelectionHandler owner;

	ActionRunnable(SelectionHandler handler) {
		owner = handler;
	}

	public void run() {
		owner.applySelection(owner.viewer.getSelection());
	}
}
