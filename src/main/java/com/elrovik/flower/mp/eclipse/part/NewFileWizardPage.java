/*
 * Wizard page for choosing the container and name of a new diagram file, titled and described by
 * the owning NewDiagramWizard.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class NewFileWizardPage extends WizardNewFileCreationPage {

	final NewDiagramWizard wizardModel;
		
	public NewFileWizardPage(NewDiagramWizard wiz, IStructuredSelection selection) {
		super(pageName, selection);
		wizardModel = wiz;
		setTitle(wizardModel.title);
		setDescription(wizardModel.description);
	}

	/**
	 * Builds a workspace handle from the chosen container path plus file name; the file need not
	 * exist yet.
	 */
	public IFile getNewFile() {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(getContainerFullPath().append(getFileName()));
	}
	
	/**
	 * Left empty so the page shows no advanced controls.
	 */
	protected void createAdvancedControls(Composite parent) {
	}
	
	/**
	 * Always returns OK, so linked-resource checks never block the page.
	 */
	protected IStatus validateLinkedResource() {
		return Status.OK_STATUS;
	}
	
	private final static String pageName = 
		decode("");

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		// XORs each character with a key chosen by index modulo 5, so the key cycles every five
		// characters.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 7;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 89;
					break;
				default:
					key = 85;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
