/*
 * Wraps an EditorAction's openFile call in a Runnable, so the open can be queued and run later.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

class OpenFileRunnable implements Runnable {
	
	final EditorAction action;
	
	OpenFileRunnable(EditorAction action) {
		this.action = action;
	}
	
	public void run() {
		action.openFile();
	}
}
