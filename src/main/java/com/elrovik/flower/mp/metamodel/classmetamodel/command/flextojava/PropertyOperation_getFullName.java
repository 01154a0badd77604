/*
 * Resolves a view id to its model element. For an Operation or Property, it gets the in-place
 * editor text from the element's item provider. The text is kept in result and sent back through
 * the communication channel as a callback keyed by callbackId. Any other element fails with an
 * exception before anything is sent.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

public class PropertyOperation_getFullName extends AbstractSimpleDiagramCommand {

	private int viewId;
	private long callbackId;
	private Object result;

	/**
	 * These are the exception messages: index 1 for a view with no model element, and index 0 for
	 * an element that is neither an Operation nor a Property.
	 */
	private static final String[] MESSAGES;

	static {
		String[] messages = new String[2];
		messages[0] = decode("");
		messages[1] = decode("");
		MESSAGES = messages;
	}

	// messages are stored XOR-encoded
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 78;
					break;
				case 1:
					key = 103;
					break;
				case 2:
					key = 56;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 72;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public int getViewId() {
		return viewId;
	}

	public void setViewId(int viewId) {
		this.viewId = viewId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public Object getResult() {
		return result;
	}

	public void executeCommand() {
		View view = (View) EditingDomainUtil.getViewById(viewId);
		Element element = view.getRefElement();
		// A view without a model element is rejected first, so no callback goes out.
		if (element == null) throw new IllegalArgumentException(MESSAGES[1]);
		if (element instanceof Operation) {
			// The adapter factory is asked for an IItemLabelProvider, and the returned adapter is
			// assumed to also implement ContentAssistProvider. If it does not, the cast throws a
			// ClassCastException.
			ItemProviderAdapter adapter = (ItemProviderAdapter)EditingDomainUtil.getInstanceFor(element).getAdapterFactory().adapt(element, IItemLabelProvider.class);
			result = ((ContentAssistProvider)adapter).getInplaceEditorText(element);
		}
		else if (element instanceof Property) {
			// This is the same lookup as for an Operation.
			ItemProviderAdapter adapter = (ItemProviderAdapter)EditingDomainUtil.getInstanceFor(element).getAdapterFactory().adapt(element, IItemLabelProvider.class);
			result = ((ContentAssistProvider)adapter).getInplaceEditorText(element);
		}
		else throw new IllegalArgumentException(MESSAGES[0]);

		// This is reached only on success, and result also stays in the field for getResult.
		communicationChannel.addCommand(new InvokeFlexCallbackCommand(callbackId, result));
	}
}
