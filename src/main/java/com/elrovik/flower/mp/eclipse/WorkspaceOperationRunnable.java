/*
 * Runs a workspace modify operation under a progress dialog parented to the active shell. Any
 * failure is rethrown as an unchecked exception. The owning item's file is always removed from the
 * registry's running-operations set afterwards.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

class WorkspaceOperationRunnable implements Runnable {

	WorkspaceOperationRunnable(AdaptableItem mp, WorkspaceModifyOperation operation) {
		super();
		this.owner = mp;
		this.operation = operation;
	}

	final AdaptableItem owner;
	final WorkspaceModifyOperation operation;
	
	public void run() {
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			// The first argument forks the operation onto a separate thread, and the second makes
			// the dialog non-cancelable.
			dialog.run(true, false, operation);
		} catch (Exception e) {
			// The dialog's checked exceptions cannot leave Runnable.run, so they are wrapped with
			// a fixed message and the original kept as the cause.
			throw new RuntimeException(message, e);
		} finally {
			// This runs on success and on failure, so the file is never left marked as running.
			AdapterFactoryRegistry.instance.getRunningOperations().remove(owner.getFile());
		}
	}
	
	static {
		// The message is built by XORing each char with a key chosen by position modulo 5, then
		// interned.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int j = i % 5;
			int k = 0;
			switch (j) {
			case 0:
				k = 119;
				break;
			case 1:
				k = 17;
				break;
			case 2:
				k = 97;
				break;
			case 3:
				k = 125;
				break;
			default:
				k = 64;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		message = new String(chars).intern();
	}
	private static final String message;
}
