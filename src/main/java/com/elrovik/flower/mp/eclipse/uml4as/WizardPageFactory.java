/*
 * Declares a factory, which is also an enablement check, that creates a resource selection page
 * bound to the given new-file page.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.mp.eclipse.part.NewFileWizardPage;
import com.elrovik.flower.modelprocessing.EnablementCheck;

public interface WizardPageFactory extends EnablementCheck {

	/**
	 * Creates the page
	 */
	public ResourceSelectionPage createPage(NewFileWizardPage modelPart);

}
