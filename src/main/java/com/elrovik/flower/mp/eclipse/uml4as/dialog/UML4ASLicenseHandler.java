package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.mp.eclipse.uml4as.actions.FinishAction;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;

/**
 * Startup hook: until the user has accepted the licence agreement, every start of the
 * workbench shows it.
 */
public class UML4ASLicenseHandler implements IStartup {

	public void earlyStartup() {
		if (!FinishAction.isAccepted()) {
			// earlyStartup runs outside the UI thread, so the dialog is opened through syncExec on
			// the display.
			PlatformUI.getWorkbench().getDisplay().syncExec(new LicenseDialogOpener(this));
		}
	}
}
