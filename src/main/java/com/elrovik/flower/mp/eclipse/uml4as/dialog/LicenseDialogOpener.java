/*
 * A Runnable that opens the license agreement dialog on the display's active shell when run. Any
 * exception raised while opening the dialog is wrapped in a RuntimeException.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

class LicenseDialogOpener implements Runnable {
    final UML4ASLicenseHandler handler;
    
	LicenseDialogOpener(UML4ASLicenseHandler handler) {
		this.handler = handler;
	}	
	
	@Override
	public void run() {
		try {
		    // Show the license dialog
            Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
            LicenseAgreementDialog licenseDialog = new LicenseAgreementDialog(shell);
            licenseDialog.open();
		} catch (Exception e) {
		    throw new RuntimeException(e);
		}
	}

}
