/*
 * Wizard page that shows the licence agreement text above an accept and a decline radio button,
 * with decline selected at first. The page starts incomplete. The accept button's listener sets
 * completeness to that button's own selection, so choosing accept completes the page and switching
 * back to decline, which deselects accept, clears it again.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Shows the licence agreement; the page is complete (and the wizard can finish) only
 * while the user has chosen to accept it.
 */
class LicenseWizardPage extends WizardPage {

	LicenseWizardPage(String title, String description, ImageDescriptor image) {
		super(title, title, image);
		setDescription(description);
		// Starts incomplete to match the decline button that is selected by default.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		Text text = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		// String.valueOf turns a null description into the text "null" instead of throwing.
		text.setText(String.valueOf(LicenseAgreementDialog.getDescription()));
		final Button accept = new Button(composite, SWT.RADIO);
		accept.setText("I accept the terms of the license agreement");
		Button decline = new Button(composite, SWT.RADIO);
		decline.setText("I do not accept the terms of the license agreement");
		decline.setSelection(true);
		accept.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setPageComplete(accept.getSelection());
			}
		});
		setControl(composite);
	}
}
