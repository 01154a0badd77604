package com.elrovik.flower.mp.eclipse;

/**
 * The loading state of a {@link PopupService} while its files are brought in: the tasks it posts to the UI
 * thread ask before a file is overwritten ({@link NewFileRunnable}) and end the loading ({@link DisableLoadingTask}).
 */
class LoadingController {

	final PopupService popupService;

	/**
	 * Holds no state of its own; everything goes through the service.
	 */
	LoadingController(PopupService popupService) {
		this.popupService = popupService;
	}
}
