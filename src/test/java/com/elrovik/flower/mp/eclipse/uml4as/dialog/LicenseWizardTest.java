/*
 * Checks that a new license page is incomplete, and that running FinishAction with Window.CANCEL
 * leaves the agreement not accepted.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import static org.junit.Assert.assertFalse;

import org.eclipse.jface.window.Window;
import org.junit.Test;

import com.elrovik.flower.mp.eclipse.uml4as.actions.FinishAction;

public class LicenseWizardTest {

	@Test
	public void agreementIsRefusedUntilTheUserAcceptsIt() {
		assertFalse(new LicenseWizardPage("License", "Terms", null).isPageComplete());
		FinishAction.run(Window.CANCEL);
		assertFalse(FinishAction.isAccepted());
	}
}
