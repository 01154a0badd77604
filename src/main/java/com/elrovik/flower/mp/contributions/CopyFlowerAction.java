/*
 * Offers EMF's copy action as a flower contribution over a list of selected objects. Each check or
 * run wraps the list in a selection and finds the editing domain for it. The copy action then
 * decides whether it can copy, and the contribution either reports that state or performs the
 * copy.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.EditingDomainUtil2;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CopyAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class CopyFlowerAction extends EditingDomainFlowerAction {
	
	private static final String copyGroup =	"".intern();
			
	protected CopyAction copyAction = new CopyActionAdapter(this);
	
	private static final String copyImage = "".intern();
	
	public void setEditingDomain(EditingDomain domain) {
		copyAction.setEditingDomain(domain);
	}
	
	public void setCopyEnabled(boolean newValue) {
		copyAction.setEnabled(newValue);
	}
	
	public CopyFlowerAction() {
		// Field initializers run before the constructor body, so copyAction already exists and can
		// supply the label.
		label = copyAction.getText();
		image = copyImage;
		group = copyGroup;
	}
	
	@Override
	public boolean isVisible(List<?> semanticUris){
		return true;
	}
	
	@Override
	public boolean isEnabled(List<?> semanticUris) {
		// The unchecked cast turns the list into a selection, and the selection is refreshed on
		// every call, so the result follows the current list.
		IStructuredSelection selection = new StructuredSelection((List<Object>)semanticUris);
		updateSelection(selection);
		
		return copyAction.isEnabled();
	}		
	@Override
	public void run(List<?> semanticUris) {
		IStructuredSelection selection = new StructuredSelection((List<Object>)semanticUris);
		updateSelection(selection);
		
		copyAction.run();
	}		
	/**
	 * Without a domain for the selection's elements the action is disabled. Otherwise the domain
	 * is handed to the copy action first, because its selection check builds a command in that
	 * domain.
	 */
	public void updateSelection(IStructuredSelection selection) {
		EditingDomain domain = EditingDomainUtil2.getEditingDomain(selection.toList());
		if (domain != null) {
			setEditingDomain(domain);
			setCopyEnabled(copyAction.updateSelection(selection));
		}
		else {
			setCopyEnabled(false);
		}
	}
}
