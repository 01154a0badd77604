/*
 * Opens a dialog for the content definition package of the model that owns the selected element.
 * isEnabled allows at most one selected object, and it must be an EObject. An empty selection
 * gives a null first element, which fails the instanceof check and disables the action. run finds
 * the model through EditingDomainUtil, switches to its active copy, and searches only that copy's
 * direct children.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import com.elrovik.flower.mp.eclipse.part.ContentOwner;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;

public class OpenPackagePropertiesAction extends DelegatingAction {


	public OpenPackagePropertiesAction(ActionContext actionTarget) {
		super(actionTarget);
		setText(EclipseImageProvider.instance.getString("")); //$NON-NLS-1$
		setImageDescriptor(EclipseImageProvider.instance.getImageDescriptor2(this, "")); //$NON-NLS-1$
	}

	@Override
	public boolean isEnabled() {
		IStructuredSelection structuredSelection = delegate.getSelection();		
		return structuredSelection.size() <= 1 && (structuredSelection.getFirstElement() instanceof EObject);
	}

	@Override
	public void run() {
		EObject selectedElement = (EObject)delegate.getSelection().getFirstElement();
		EditingDomainUtil editingDomainUtil = EditingDomainUtil.forElement(selectedElement);
		Model model = editingDomainUtil.getModel();
		Model activeModelCopy = EditingDomainUtil2.getActiveModelCopy(model);
		Package contentDefinitionPackage = null;
		// The first direct child Package whose name matches contentDefinitionPackageName is used.
		// Nested packages are not searched.
		for (Iterator it = activeModelCopy.eContents().iterator();it.hasNext();) {
			EObject eObject = (EObject)it.next();
			if (eObject instanceof Package && EditingDomainUtil2.contentDefinitionPackageName.equals(((Package)eObject).getName())) {
				contentDefinitionPackage = (Package)eObject;
				break;
			}
		}
		// The dialog opens only when that package exists and owns at least one comment. Otherwise
		// a MessageBoxRunnable is executed synchronously on the display thread.
		if (contentDefinitionPackage != null && contentDefinitionPackage.getOwnedComments().size() > 0){
            ContentOwner contentOwnerDialog = new ContentOwner(PlatformUI.getWorkbench().getDisplay().getActiveShell(), contentDefinitionPackage);
            contentOwnerDialog.open();
		} else {
			PlatformUI.getWorkbench().getDisplay().syncExec(new MessageBoxRunnable(this));
		}
	}

}
