package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

/**
 * Brings new files from a folder to their place in a container, asking before a file there is overwritten
 * ({@link OverwriteFileDialog}), while its loading indicator shows that it works ({@link LoadingController}).
 * Keeps the last status message and whether the operation succeeded.
 */
class PopupService {

	/**
	 * Switched on and off by the caller's tasks around the loading.
	 */
	interface LoadingIndicator {
		void setLoading(boolean loading);
	}

	static class Operation {

		/**
		 * Starts true; only setSuccessful changes it.
		 */
		private boolean successful = true;

		void setSuccessful(boolean successful) {
			this.successful = successful;
		}
	}

	private final LoadingIndicator loadingIndicator;

	private final Operation operation = new Operation();

	/**
	 * When set, a file in place may be kept but not replaced.
	 */
	private final boolean replaceDisabled;

	private String statusMessage;

	PopupService(LoadingIndicator loadingIndicator, boolean replaceDisabled) {
		this.loadingIndicator = loadingIndicator;
		this.replaceDisabled = replaceDisabled;
	}

	static LoadingIndicator getLoadingIndicator(PopupService service) {
		return service.loadingIndicator;
	}

	/**
	 * @return the place of the new file: in the container, else beside the folder that holds the new file
	 */
	static IFile resolveTarget(PopupService service, String fileName, IFolder folder, IContainer container) {
		// With a null container the file goes beside the folder: "a.txt" from folder /p/new lands
		// at /p/a.txt.
		return (container != null ? container : folder.getParent()).getFile(new Path(fileName));
	}

	static String buildFileName(PopupService service, String fileName, String suffix) {
		// No separator is added: "Model" and ".uml" give "Model.uml", so the suffix carries its
		// own dot.
		return fileName + suffix;
	}

	static boolean isReplaceDisabled(PopupService service) {
		return service.replaceDisabled;
	}

	static void setStatusMessage(PopupService service, String message) {
		service.statusMessage = message;
	}

	static String getErrorMessage(PopupService service, CoreException e) {
		// Gives only the status message, not the exception's cause.
		return e.getStatus().getMessage();
	}

	static Operation getOperation(PopupService service) {
		return service.operation;
	}
}
