/*
 * Runnable that switches off the loading indicator reached through the owning controller's popup
 * service.
 */
package com.elrovik.flower.mp.eclipse;

class DisableLoadingTask implements Runnable {

	final LoadingController owner;

	DisableLoadingTask(LoadingController controller) {
		owner = controller;
	}

	public void run() {
		PopupService.getLoadingIndicator(owner.popupService).setLoading(false);
	}
}
