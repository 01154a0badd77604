/*
 * Fetches the text to show when an in-place editor opens on a view and returns it to the client
 * through a callback. executeCommand resolves the view by id and always queries the model element
 * it refers to. It takes the ContentAssistProvider from that element's own editing domain adapter
 * factory, then sends the text back keyed by callbackId.
 */
package com.elrovik.flower.mp.command.flextojava.ied;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Element;

public class GetInplaceEditorTextCommand extends AbstractSimpleDiagramCommand {
	
	private int elementId;
	private long callbackId;

	public int getElementId() {
		return elementId;
	}

	public void setElementId(int elementId) {
		this.elementId = elementId;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	public void executeCommand() {
		boolean flag = GetContentAssistItemsCommand.sharedFlag;
		View view = (View) EditingDomainUtil.getElement(getElementId());
		Element refElement = view.getRefElement();
		// The editing domain used here is the one owning the referenced element, and the provider
		// adapter comes from its adapter factory.
		AdapterFactoryEditingDomain editingDomain= (AdapterFactoryEditingDomain) EditingDomainUtil.getEditingDomain(refElement);
		ContentAssistProvider provider = (ContentAssistProvider) editingDomain
				.getAdapterFactory()
				.adapt(refElement, ContentAssistProvider.class);
		// The result is a single String, so unlike the content-assist list it needs no size limit.
		String result = provider.getInplaceEditorText(refElement);
		communicationChannel.addCommand(new InvokeFlexCallbackCommand(callbackId, result));
		if (CommandCounter.count != 0) {
			GetContentAssistItemsCommand.sharedFlag = !flag;
		}
	}
	
}
