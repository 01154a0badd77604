/*
 * Wizard dialog that hosts a LicenseWizard with help turned off, a bold 10-point font, a size hint
 * on its content and a shell title formatted from the editing domain title. It opens centred over
 * its parent shell, or over the display when there is none. The title and description are copied
 * into static fields at construction, so getTitle and getDescription return the values of the most
 * recently built dialog. Pressing Finish runs FinishAction instead of the normal wizard finish.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.eclipse.uml4as.UmlMessages;
import com.elrovik.flower.mp.eclipse.uml4as.actions.FinishAction;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class LicenseAgreementDialog extends WizardDialog {

	/**
	 * Height and width are GridData hints for the content composite; because both grab flags are
	 * set, the layout can still make the area larger than 200 by 250.
	 */
	private static final int preferredHeight = 250;
	private static final int preferredWidth = 200;
	/**
	 * Static, so every instance shares it and each constructor call overwrites it; package code
	 * reads it through getTitle and getDescription.
	 */
	private static String title;
	private static String description;
	static int mode;
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };
	
	public LicenseAgreementDialog(Shell parentShell) {
		super(parentShell, new LicenseWizard());
		setHelpAvailable(false);
		// Captured once, so later reassignments of EditingDomainUtil.title do not reach the shell
		// text.
		title = EditingDomainUtil.title;
		description = EditingDomainUtil.description;
	}

	// Strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 9;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 22;
				break;
			case 3:
				key = 95;
				break;
			default:
				key = 48;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		// STRINGS[2] supplies the font face name.
		dialogArea.setFont(new Font(dialogArea.getDisplay(), new FontData(STRINGS[2], 10, SWT.BOLD)));
		applyDialogFont(dialogArea);
		return dialogArea;
	}
	
	@Override
	protected Button createButton(Composite parent, int id, String label,
			boolean defaultButton) {
		// Only the Finish button takes its label from STRINGS[1]; every other button keeps the
		// label the wizard passes in.
		if (id == IDialogConstants.FINISH_ID) {
			return super.createButton(parent, id,
					STRINGS[1],
					defaultButton);
		} else
			return super.createButton(parent, id, label,
					defaultButton);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Returning before super.buttonPressed skips WizardDialog's own finish handling, so the
		// wizard's performFinish is not called here and FinishAction.run(0) decides what follows.
		if (buttonId == IDialogConstants.FINISH_ID) {
			FinishAction.run(0);
			return;
		}
		super.buttonPressed(buttonId);
	}
	
	@Override
	protected Control createContents(Composite parent) {
		Composite c = (Composite) super.createContents(parent);
		// Font metrics are set up so that dialog-unit conversions work for later layout code.
		initializeDialogUnits(c);
		getShell().setText(UmlMessages.LicenseStrings.format(STRINGS[0], title));
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace=true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment=GridData.FILL;
		gridData.heightHint = preferredHeight; 
		gridData.widthHint = preferredWidth;
		c.setLayoutData(gridData);
		// Applied to the parent so that every control in the content area gets the JFace dialog
		// font.
		Dialog.applyDialogFont(parent);	
		return c;
	}
	
	protected Point getInitialLocation(Point initialSize) {		
	    Composite parent = getShell().getParent();
	    // Falls back to the whole display bounds when the shell has no parent composite.
	    Rectangle parentBounds = parent == null ? PlatformUI.getWorkbench().getDisplay().getBounds() : parent.getBounds();
	    
	    // The shell is centred: a parent at x=100 with width 800 and a dialog 400 wide gives 100 +
	    // (800-400)/2 = 300; a dialog wider than its parent gets a negative offset and starts left
	    // of it.
	    return new Point(
	    		parentBounds.x + (parentBounds.width - initialSize.x) / 2,
	    		parentBounds.y + (parentBounds.height - initialSize.y) / 2);
	}
	
	static String getTitle(){
		return title;
	}
	
	static String getDescription(){
		return description;
	}
}
