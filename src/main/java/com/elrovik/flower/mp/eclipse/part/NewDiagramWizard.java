/*
 * Eclipse new-wizard that creates a diagram file. init stores the workbench and selection and
 * loads localized texts. addPages adds a type-selection page and then a file page. performFinish
 * saves the new resource through SaveResourceOperation and then reveals the file in the active
 * part. createPackages builds the behavioural and structural UML root packages. init has to run
 * before addPages, because the file page is built from the stored selection.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.uml2.uml.UMLFactory;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.eclipse.Messages;

public class NewDiagramWizard extends Wizard implements INewWizard {
	/**
	 * Localized title and description, both filled by loadTexts from message keys.
	 */
	protected String title;
	protected String description;
	/**
	 * Selection received in init and handed to NewFileWizardPage in addPages.
	 */
	protected IStructuredSelection selection;
	protected NewFileWizardPage selectionPage;
	protected TypeSelectionWizardPage firstPage;
	protected IWorkbench workbench;
	/**
	 * Eight constants from the static block: 7, 5 and 6 are message keys for loadTexts; 4 is the
	 * failure message; 1 and 0 name the structural and behavioural packages; 2 and 3 are the
	 * annotation source and detail key.
	 */
	private static final String[] strings;

	static {
		// Every slot is built the same way: each char is XOR-ed with a key picked by its index
		// modulo 5 from one five-value cycle, and the result is interned.
		String[] decoded = new String[8];
		char[] chars = "".toCharArray();
		int length = chars.length;
		char[] chars1 = chars;
		for (int index = 0; (length = length) > index; index++) {
			char[] chars2 = chars1;
			int index1 = index;
			char c = chars2[index1];
			int key2;
			switch (index % 5) {
				case 0 :
					key2 = 111;
					break;
				case 1 :
					key2 = 111;
					break;
				case 2 :
					key2 = 36;
					break;
				case 3 :
					key2 = 28;
					break;
				default :
					key2 = 60;
			}
			chars2[index1] = (char) (c ^ key2);
		}
		String str = new String(chars1).intern();
		int index = length;
		decoded[0] = str;
		char[] chars2 = "".toCharArray();
		int length1 = chars2.length;
		char[] chars3 = chars2;
		for (int index1 = 0; (length1 = length1) > index1; index1++) {
			char[] chars4 = chars3;
			int index2 = index1;
			char c = chars4[index2];
			int key3;
			switch (index1 % 5) {
				case 0 :
					key3 = 111;
					break;
				case 1 :
					key3 = 111;
					break;
				case 2 :
					key3 = 36;
					break;
				case 3 :
					key3 = 28;
					break;
				default :
					key3 = 60;
			}
			chars4[index2] = (char) (c ^ key3);
		}
		String str1 = new String(chars3).intern();
		int index1 = length1;
		decoded[1] = str1;
		char[] chars4 = "".toCharArray();
		int length2 = chars4.length;
		char[] chars5 = chars4;
		for (int index2 = 0; (length2 = length2) > index2; index2++) {
			char[] chars6 = chars5;
			int index3 = index2;
			char c = chars6[index3];
			int key4;
			switch (index2 % 5) {
				case 0 :
					key4 = 111;
					break;
				case 1 :
					key4 = 111;
					break;
				case 2 :
					key4 = 36;
					break;
				case 3 :
					key4 = 28;
					break;
				default :
					key4 = 60;
			}
			chars6[index3] = (char) (c ^ key4);
		}
		String str2 = new String(chars5).intern();
		int index2 = length2;
		decoded[2] = str2;
		char[] chars6 = "".toCharArray();
		int length3 = chars6.length;
		char[] chars7 = chars6;
		for (int index3 = 0; (length3 = length3) > index3; index3++) {
			char[] chars8 = chars7;
			int index4 = index3;
			char c = chars8[index4];
			int key5;
			switch (index3 % 5) {
				case 0 :
					key5 = 111;
					break;
				case 1 :
					key5 = 111;
					break;
				case 2 :
					key5 = 36;
					break;
				case 3 :
					key5 = 28;
					break;
				default :
					key5 = 60;
			}
			chars8[index4] = (char) (c ^ key5);
		}
		String str3 = new String(chars7).intern();
		int index3 = length3;
		decoded[3] = str3;
		char[] chars8 = "".toCharArray();
		int length4 = chars8.length;
		char[] chars9 = chars8;
		for (int index4 = 0; (length4 = length4) > index4; index4++) {
			char[] chars10 = chars9;
			int index5 = index4;
			char c = chars10[index5];
			int key6;
			switch (index4 % 5) {
				case 0 :
					key6 = 111;
					break;
				case 1 :
					key6 = 111;
					break;
				case 2 :
					key6 = 36;
					break;
				case 3 :
					key6 = 28;
					break;
				default :
					key6 = 60;
			}
			chars10[index5] = (char) (c ^ key6);
		}
		String str4 = new String(chars9).intern();
		int index4 = length4;
		decoded[4] = str4;
		char[] chars10 = "".toCharArray();
		int length5 = chars10.length;
		char[] chars11 = chars10;
		for (int index5 = 0; (length5 = length5) > index5; index5++) {
			char[] chars12 = chars11;
			int index6 = index5;
			char c = chars12[index6];
			int key7;
			switch (index5 % 5) {
				case 0 :
					key7 = 111;
					break;
				case 1 :
					key7 = 111;
					break;
				case 2 :
					key7 = 36;
					break;
				case 3 :
					key7 = 28;
					break;
				default :
					key7 = 60;
			}
			chars12[index6] = (char) (c ^ key7);
		}
		String str5 = new String(chars11).intern();
		int index5 = length5;
		decoded[5] = str5;
		char[] chars12 = "".toCharArray();
		int length6 = chars12.length;
		char[] chars13 = chars12;
		for (int index6 = 0; (length6 = length6) > index6; index6++) {
			char[] chars14 = chars13;
			int index7 = index6;
			char c = chars14[index7];
			int key8;
			switch (index6 % 5) {
				case 0 :
					key8 = 111;
					break;
				case 1 :
					key8 = 111;
					break;
				case 2 :
					key8 = 36;
					break;
				case 3 :
					key8 = 28;
					break;
				default :
					key8 = 60;
			}
			chars14[index7] = (char) (c ^ key8);
		}
		String str6 = new String(chars13).intern();
		int index6 = length6;
		decoded[6] = str6;
		char[] chars14 = "".toCharArray();
		int length7 = chars14.length;
		char[] chars15 = chars14;
		for (int index7 = 0; (length7 = length7) > index7; index7++) {
			char[] chars16 = chars15;
			int index8 = index7;
			char c = chars16[index8];
			int key9;
			switch (index7 % 5) {
				case 0 :
					key9 = 111;
					break;
				case 1 :
					key9 = 111;
					break;
				case 2 :
					key9 = 36;
					break;
				case 3 :
					key9 = 28;
					break;
				default :
					key9 = 60;
			}
			chars16[index8] = (char) (c ^ key9);
		}
		String str7 = new String(chars15).intern();
		int index7 = length7;
		decoded[7] = str7;
		strings = decoded;
	}

	protected void loadTexts() {
		// Messages.getString resolves each key to its localized text; the window title is applied
		// at once, while title and description are only stored.
		setWindowTitle(Messages.getString(strings[7]));
		title = Messages.getString(strings[5]);
		description = Messages.getString(strings[6]);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		// Texts are loaded last, after the workbench and selection are in place.
		loadTexts();
	}

	public void addPages() {
		// The type page is added first, so it comes before the file page in the wizard.
		firstPage = new TypeSelectionWizardPage(this);
		addPage(firstPage);
		selectionPage = new NewFileWizardPage(this, selection);
		addPage(selectionPage);
	}

	public boolean performFinish() {
		try {
			// The file page supplies the target IFile, which the operation writes the new resource
			// into.
			IFile file = selectionPage.getNewFile();
			SaveResourceOperation operation = new SaveResourceOperation(this,
					file);
			// run(false, false, ...) executes the operation in the UI thread without cancel
			// support, so the code below runs only after saving has finished.
			getContainer().run(false, false, operation);
			// This assumes an active window, page and part; a null anywhere throws and is wrapped
			// by the outer catch.
			IWorkbenchPart activePart = workbench.getActiveWorkbenchWindow()
					.getActivePage().getActivePart();
			boolean flag = false;
			try {
				flag = activePart instanceof ISetSelectionTarget;
				// With shortCircuit set, the method returns whether the part accepts a selection
				// and reveals nothing.
				if (FlowerDiagramEditor.shortCircuit) {
					return flag;
				}
			} catch (Exception exception) {
				throw exception;
			}
			if (flag) {
				StructuredSelection selection = new StructuredSelection(file);
				// The reveal is posted with asyncExec, so it runs later on the UI thread, after
				// performFinish has returned.
				getShell().getDisplay().asyncExec(
						new SelectRevealRunnable(this, activePart, selection));
			}
			return true;
		} catch (Exception exception) {
			// Any failure, including one from the save operation, is rethrown unchecked with
			// strings[4] as the message and the original cause attached.
			throw new RuntimeException(strings[4], exception);
		}
	}

	/**
	 * Returns a two-element array: index 0 holds the behavioural package with its annotation, and
	 * index 1 holds the structural package.
	 */
	protected EObject[] createPackages() {
		org.eclipse.uml2.uml.Package structural = UMLFactory.eINSTANCE
				.createPackage();
		structural.setName(strings[1]);
		EObject[] answer = new EObject[2];
		answer[1] = structural;
		org.eclipse.uml2.uml.Package behavioural = UMLFactory.eINSTANCE
				.createPackage();
		behavioural.setName(strings[0]);
		// Only the behavioural package is annotated; its source is strings[2] and its single
		// detail is keyed by strings[3].
		EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
		eAnnotation.setSource(strings[2]);
		// The detail value is built from the first two entries of EditingDomainUtil.valueParts.
		eAnnotation.getDetails().put(strings[3], EditingDomainUtil.valueParts[0] + "" +
				EditingDomainUtil.valueParts[1]);
		behavioural.getEAnnotations().add(eAnnotation);
		answer[0] = behavioural;
		return answer;
	}
}
