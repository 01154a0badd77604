/*
 * Action tied to one model element. Its label is a formatted message holding the element's
 * item-provider text, and its image is the element's label image or a default one. Enablement
 * needs exactly one selected ElementNode. Each enablement check relabels the action from that
 * node's target EObject and sets the class name as the definition id.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class ObjectAction extends SelectionAction2 {
	/**
	 * Set by the constructor and stays null when null was passed.
	 */
	private Object subject;
	
	private static final String[] strings = { decode(""), decode("") };
	
	/** The subject is used as an EObject; a null subject leaves the action without label and image */
	public ObjectAction(ISelectionProvider selectionProvider, Object subject) {
		super(selectionProvider);
		
		if (subject == null) 
			return;
		this.subject = subject;
		// Cast throws ClassCastException for a subject that is not an EObject.
		setLabelAndImage((EObject) subject, strings[0]);
	}
	
	/** Enabled if exactly one element is selected and it is an ElementNode */
	public boolean isEnabled() {
		// With no provider the action counts as enabled, and its label and image stay unchanged.
		if (selectionProvider == null) 
			return true;
		
		StructuredSelection selection = (StructuredSelection) selectionProvider.getSelection();
		// An empty selection has size 0, which disables the action; the cast above fails for
		// selections that are not StructuredSelection.
		boolean enabled = selection.size() == 1 && getSelectedElement() instanceof ElementNode;
		if (enabled) {
			// Label and image move to the selected node's target and replace those taken from the
			// subject.
			setLabelAndImage(toEObject((ElementNode) getSelectedElement()), strings[0]);
			setActionDefinitionId(getClass().getName());
		}
		
		return enabled;
	}
	
	private EObject toEObject(ElementNode node) {
		// The node's selection target is the EObject that gets labelled.
		return node.getSelection().getTarget();
	}
	private Object getSelectedElement() {
		return ((StructuredSelection) selectionProvider.getSelection()).getFirstElement();
	}
	private void setLabelAndImage(EObject eObject, String labelFormat) {
		// The label provider comes from the adapter factory of the element's own editing domain.
		IItemLabelProvider provider = (IItemLabelProvider) EditingDomainUtil.getEditingDomain(eObject).getAdapterFactory().adapt(eObject, IItemLabelProvider.class);
		// The provider text is the single argument of the format message strings[0].
		setText(EclipseImageProvider.instance.formatMessage(labelFormat, new String[] { provider.getText(eObject) }));
		ImageDescriptor desc = EclipseImageProvider.instance.getLabelImageDescriptor(eObject);
		// Used when the element has no label image of its own.
		if (desc == null)
			desc = EclipseImageProvider.instance.getImageDescriptor2(this, strings[1]); // set the default image
		setImageDescriptor(desc);
	}
	
	public void run() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
			}});
	}

	// Restores a string stored in encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Key cycles through five values by index modulo 5.
			switch (i % 5) {
			case 0:
				key = 39;
				break;
			case 1:
				key = 72;
				break;
			case 2:
				key = 71;
				break;
			case 3:
				key = 6;
				break;
			default:
				key = 123;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
