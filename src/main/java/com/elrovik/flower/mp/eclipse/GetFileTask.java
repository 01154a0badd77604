/*
 * Runnable that calls get on the given registry for its file and discards the returned value.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;

class GetFileTask implements Runnable {

	final AdapterFactoryRegistry store;
	final IFile file;

	GetFileTask(AdapterFactoryRegistry controller, IFile file) {
		super();
		this.store = controller;
		this.file = file;
	}

	public void run() {
		store.get(file);
	}
}
