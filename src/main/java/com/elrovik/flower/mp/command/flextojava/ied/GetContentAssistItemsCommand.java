/*
 * Answers a client request for content-assist items on a diagram element and sends the results
 * back through a callback. executeCommand resolves the view by id and picks the element to query.
 * It adapts that element to a ContentAssistProvider through the editing domain's adapter factory
 * and passes itself as the ContentAssistContext. The returned list is cut to at most 100 entries
 * and then wrapped in an InvokeFlexCallbackCommand keyed by callbackId.
 */
package com.elrovik.flower.mp.command.flextojava.ied;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.modelprocessing.FlowerDescriptor;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Element;

public class GetContentAssistItemsCommand extends AbstractEMFDiagramCommand implements ContentAssistContext {
	
	private long elementId;
	private String searchText;
	/**
	 * Identifies the client-side callback that receives the item list.
	 */
	private long callbackId;
	public static boolean sharedFlag;
	
	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}
	
	public long getElementId() {
		return elementId;
	}
	
	public void setElementId(long elementId) {
		this.elementId = elementId;
	}
	

	// ==================
	// CONTENT ASSIST METHODS
	// ==================
	
	public List<FlowerDescriptor> getMetamodels(Element obj) {
		// Wraps the one descriptor found for the element in an immutable single-item list.
		FlowerDescriptor descriptor = ((EditingDomainUtil) editingDomain).getDescriptorProvider().findDescriptor(obj, null);
		return Collections.singletonList(descriptor);
	}
	
	/**
	 * Places no restriction on which elements the provider may offer.
	 */
	public boolean canBeUsed(Element obj) {
		return true;	
	}

	@Override
	public void executeCommand() {
		boolean flag = sharedFlag;
		View view = (View) EditingDomainUtil.getElement(getElementId());
		
		/*
		 * the view can be a Diagram element or a View element (IED) 
		 * 
		 * In case of a View the ref element has to be calculated
		 */
		Element refElement = view;
		if (!flag && !(view instanceof Diagram)) {
			// For a non-Diagram view the query runs against the element it refers to; a Diagram is
			// queried directly.
			refElement = view.getRefElement();
		}
		
		ContentAssistProvider provider = (ContentAssistProvider) ((AdapterFactoryEditingDomain)editingDomain)
				.getAdapterFactory()
				.adapt(refElement, ContentAssistProvider.class);
		
		List<?> result = provider.getContentAssistItems(refElement, getSearchText(), this);
		
		int maxItems = 100;
		int size = result.size();
		if (flag) {
			return;
		}
		
		if (size > maxItems) {
			// Clearing the tail sublist trims the provider's list in place, so with 150 items only
			// indices 0 to 99 remain. The returned list must therefore support removal when it
			// holds more than 100 items.
			result.subList(maxItems, size).clear();
		}
		
		communicationChannel.addCommand(new InvokeFlexCallbackCommand(callbackId, result));
	}

}
