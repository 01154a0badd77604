/*
 * Base for model-processing actions. It holds display data, enablement rules and optional
 * sub-actions, and leaves run to subclasses. isEnabled checks a selection against the rules.
 * getDiagram resolves the calling diagram through the InvokeActionCommand, which must be set
 * before the call.
 */
package com.elrovik.flower.modelprocessing;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public abstract class FlowerAction {
	
	/**
	 * Defaults to the concrete class name, assigned in the constructor; setActionID can replace
	 * it.
	 */
	protected String actionId;

	/**
	 * When null, isEnabled accepts any EClass. This class has no setter for it, so subclasses must
	 * assign it directly.
	 */
	protected List<EClass> eClassesEnablement;

	protected List<String> viewsEnablement;
	
	/**
	 * Defaults to false, so selections of more than one object disable the action unless this is
	 * set.
	 */
	protected boolean multipleSelectionEnablement;

	protected List<FlowerAction> subActions;

	protected String name;
	
	protected String image;
	
	protected boolean checkBoxStyle;
	
	protected boolean checked;

	private InvokeActionCommand invokeActionCommand;	
	
	public boolean hasCheckBoxStyle() {
		return checkBoxStyle;
	}

	public void setCheckBoxStyle(boolean checkBoxStyle) {
		this.checkBoxStyle = checkBoxStyle;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setIsChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * If this action is invoked from a Flower diagram, return that diagram, null otherwise.
	 */
	public Diagram getDiagram() {
		if (invokeActionCommand == null) {
			return null;
		}
		return EditingDomainUtil.findDiagram(invokeActionCommand.getDiagramId());
	}

	public FlowerAction() {
		this.actionId = getClass().getName();
	}
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public List<FlowerAction> getSubActions() {
		return subActions;
	}

	public void setSubActions(List<FlowerAction> subActions) {
		this.subActions = subActions;
	}

	public abstract void run(List<?> selection);

	public String getActionID() {
		return this.actionId;
	}

	public void setActionID(String companyResourceID) {
		this.actionId = companyResourceID;
	}
	public void setMultipleSelectionEnablement(boolean enabledOnMultipleSelection) {
		this.multipleSelectionEnablement = enabledOnMultipleSelection;
	}

	public boolean isMultipleSelectionEnablement() {
		return multipleSelectionEnablement;
	}

	public List<String> getViewsEnablement() {
		return viewsEnablement;
	}

	public void setViewsEnablement(List<String> viewsEnablement) {
		this.viewsEnablement = viewsEnablement;
	}

	public List<EClass> getEClassesEnablement() {
		return eClassesEnablement;
	}

	public InvokeActionCommand getInvokeActionCommand() {
		return invokeActionCommand;
	}

	public void setInvokeActionCommand(InvokeActionCommand invokeActionCommand) {
		this.invokeActionCommand = invokeActionCommand;
	}

	public boolean isEnabled(List<EObject> selection) {
		// A null selection counts as enabled, and an empty one passes every check below.
		if (selection == null) return true;
		// For example, two selected objects with multipleSelectionEnablement false give false
		// before any EClass is checked.
		if (selection.size() > 1) {
			if (!multipleSelectionEnablement) 
				return false;
		}
		if (eClassesEnablement != null) {
			// contains tests exact EClass membership, so an object whose EClass only inherits from
			// a listed EClass is rejected.
			for (EObject selected : selection) {
				if (!eClassesEnablement.contains(selected.eClass())) 
					return false;
			}
		}
		return true;
	}

}
