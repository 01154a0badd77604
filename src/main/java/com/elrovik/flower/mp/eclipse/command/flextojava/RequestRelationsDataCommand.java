package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Element;

/**
 * Answers a Flex request for the relations of one selected object. Every path ends by invoking the
 * callback exactly once, with an empty list when nothing applies.
 */
public class RequestRelationsDataCommand extends AbstractEMFDiagramCommand {
	/**
	 * One of the targets of the requested callback. If false the relationshipsAndElements will
	 * be traversed and only the elements that are not in the diagram will be returned 
	 */
	private boolean processMemberships;
	
	/**
	 * The id of the selected diagram object; It can
	 * be:
	 * - the id of a diagram;
	 * - the id of a view on a diagram;
	 * - the id of an element.
	 */
	private long selectedObjectId;
	private long callbackId;

	public boolean isProcessMemberships() {
		return processMemberships;
	}
	
	public void setProcessMemberships(boolean processMemberships) {
		this.processMemberships = processMemberships;
	}
	
	public long getSelectedObjectId() {
		return selectedObjectId;
	}
	
	public void setSelectedObjectId(long selectedObjectId) {
		this.selectedObjectId = selectedObjectId;
	}
	
	public long getcallbackId() {
		return callbackId;
	}
	
	public void setcallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	private void sendEmptyCallback() {
		communicationChannel.addCommand(new InvokeFlexCallbackCommand(callbackId, new ArrayList<Object>()));
	}
	
	@Override
	public void executeCommand() {
		// Checks the looked-up object's type before any cast, so an unknown id ends in an empty
		// callback rather than an exception.
		Object selectedObject = EditingDomainUtil.getObjectById(selectedObjectId);
		
		if (!(selectedObject instanceof Element)) {
			sendEmptyCallback();
			return;
		}
		// A view stands for its referenced element and a plain element for itself; a Diagram is then
		// replaced by itself, since it stands for its own element.
		Element selectedElement = selectedObject instanceof View ? ((View) selectedObject).getRefElement() : (Element) selectedObject;
		if (selectedObject instanceof Diagram) {
			selectedElement = (Element) selectedObject;
		}

		// A view with no referenced element has no relations to list.
		if (selectedElement == null) {
			sendEmptyCallback();
			return;
		}
		
		IEditingDomainItemProvider edp = EditingDomainUtil.getEditingDomainItemProviderFor(selectedElement);
		// Only item providers that also implement RelationProvider can list relations; any other
		// provider yields an empty result.
		if (!(edp instanceof RelationProvider)) {
			sendEmptyCallback();
			return;
		}

		List<RelationCallbackActionData> results = new ArrayList<RelationCallbackActionData>();
		for (ElementSelection e : (List<ElementSelection>) (List) ((RelationProvider) edp).getRelationsAndElements(selectedElement)) {
			// With processMemberships true only visible entries are kept; with false only entries
			// not shown in the diagram are kept.
			if (e.isVisible() == processMemberships) {
				Element target = e.getTarget();
				org.eclipse.emf.edit.provider.IItemLabelProvider itemLabelProvider = (IItemLabelProvider) EditingDomainUtil.getAdapterFactoryEditingDomainFor(target).getAdapterFactory().adapt(target, IItemLabelProvider.class);
				RelationCallbackActionData relationCallbackActionData = new RelationCallbackActionData(
						EditingDomainUtil.getId(target),
						itemLabelProvider.getText(target));
				// Do not add the current diagram.
				if (!getDiagram().equals(target)) {
					results.add(relationCallbackActionData);
				}
			}
		}
		
		communicationChannel.addCommand(new InvokeFlexCallbackCommand(callbackId, results));
	}
}
