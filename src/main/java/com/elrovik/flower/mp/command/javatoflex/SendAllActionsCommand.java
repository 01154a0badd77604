/*
 * Sends a descriptor's actions and name to Flex after tagging each action, and recursively its
 * sub-actions, with the view types of the EClasses that enable it.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.modelprocessing.FlowerDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;

public class SendAllActionsCommand extends AbstractJavaToFlexCommand {

	public List<FlowerAction> actions;
	public String metamodelId;
	
	
	public SendAllActionsCommand(FlowerDescriptor fd, Map<EClass, ViewDescriptor> viewDescriptors) {
		super();
		this.actions = fd.getActions();
		// Changes the FlowerAction objects returned by fd.getActions() in place.
		applyViewsEnablement(viewDescriptors, actions);
		this.metamodelId = fd.getName();
	}

	
	
	/**
	 * EClasses with no view descriptor are skipped, so enablement A, B with only A mapped to view
	 * type x yields x alone; actions with null enablement keep theirs, but their sub-actions are
	 * still visited.
	 */
	private void applyViewsEnablement(Map<EClass, ViewDescriptor> viewDescriptors, List<FlowerAction> actions) {
		for (FlowerAction fa : actions) {
			if (fa.getEClassesEnablement() != null) {
				List<String> viewTypes = new ArrayList<String>();
				for (int i = 0; i < fa.getEClassesEnablement().size(); i++) {
					EClass eClass = fa.getEClassesEnablement().get(i);
					if (viewDescriptors.get(eClass) != null) {
						viewTypes.add(viewDescriptors.get(eClass).getViewType());
					}
				}
				fa.setViewsEnablement(viewTypes);
			}
			if (fa.getSubActions() != null) {
				applyViewsEnablement(viewDescriptors, fa.getSubActions());
			}
		}
	}
	
}
