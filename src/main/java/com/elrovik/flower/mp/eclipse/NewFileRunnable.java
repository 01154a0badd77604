/*
 * Opens an overwrite-confirmation dialog on the active shell for a new file in the given folder.
 * The dialog gets its target from PopupService.resolveTarget, using the name, folder and
 * container, and gets a file handle whose name PopupService.buildFileName forms from the file name
 * and a fixed suffix.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.ui.PlatformUI;

class NewFileRunnable implements Runnable {
	
	final LoadingController owner;

	final String fileName;
	final IFolder folder;
	final IContainer container;
	
	NewFileRunnable(LoadingController owner, String fileName, IFolder folder, IContainer container) {
		super();
		this.owner = owner;
		this.fileName = fileName;
		this.folder = folder;
		this.container = container;
	}
	
	/**
	 * Passed to buildFileName together with the base name to form the name of the file handle the
	 * dialog receives.
	 */
	private final static String suffix = decode("");
	
	// strings are stored XOR-obfuscated with a rolling five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 8;
					break;
				case 1:
					key = 51;
					break;
				case 2:
					key = 87;
					break;
				case 3:
					key = 9;
					break;
				default:
					key = 81;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void run() {
		// Must run on the UI thread because it reads the active shell and opens a dialog.
		// folder.getFile only creates a resource handle, so the file does not need to exist yet.
		OverwriteFileDialog dialog = new OverwriteFileDialog(owner.popupService, PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
				PopupService.resolveTarget(owner.popupService, fileName, folder, container), folder.getFile(PopupService.buildFileName(owner.popupService, fileName, NewFileRunnable.suffix)), folder);
		dialog.open();
	}
}
