/*
 * Wraps a flush of the given item's log in a Runnable so it can be handed to code that runs tasks
 * later.
 */
package com.elrovik.flower.mp.eclipse;

class LogFlushTask implements Runnable {
	final AdaptableItem flusher;

	final AdapterFactoryRegistry owner;

	LogFlushTask(final AdapterFactoryRegistry owner, final AdaptableItem flusher) {
		this.owner = owner;
		this.flusher = flusher;
	}

	public void run() {
		flusher.getLog().flush();
	}
}
