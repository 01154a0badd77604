/*
 * Runnable that commits an inline edit. It writes the typed text into the edited model element
 * only when the text differs from the element's current label, then closes the editor and restores
 * focus. It reads and writes the owning ElementEditor's state through that class's static
 * accessors. An InplaceEditException is shown as a warning message. The editing flag is cleared in
 * the finally block before finishEditing runs.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.communication.MessageDispatcher;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.uml2.uml.Element;

class InplaceEditorUpdate implements Runnable {
	final ElementEditor owner;
	final String text;
	final boolean needsFocus;

	InplaceEditorUpdate(final ElementEditor owner, final String text2, boolean needsFocus) {
		this.owner = owner;
		this.text = text2;
		this.needsFocus = needsFocus;
	}

	public void finishEdit() {
		ElementEditor.finishEditing(owner);
	}

	public void run() {
		
		try {
			
			boolean valueChanged = false;
			// Only Element and CodeSyncAnnotation are compared. For any other edited object
			// valueChanged stays false and nothing is written. For example, the text "Foo" against
			// the label "Foo" gives false, so the editor just closes.
			if (ElementEditor.getEditedElement(owner)instanceof Element) {
				valueChanged = !(text.equals(((ItemProviderAdapter)EditingDomainUtil.getEditingDomainItemProviderFor(ElementEditor.getEditedElement(owner))).getText
					(ElementEditor.getEditedElement(owner))));
			} else if (ElementEditor.getEditedElement(owner) instanceof CodeSyncAnnotation) {
				valueChanged = !(text.equals(((ItemProviderAdapter)EditingDomainUtil.getEditingDomainItemProviderFor(ElementEditor.getEditedElement(owner))).getText
					(ElementEditor.getEditedElement(owner))));
			}
			
			if (valueChanged) {
				// text actually changed so replace it
				EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(ElementEditor.getEditedElement(owner));
				// The text setter comes from adapting the element to ContentAssistProvider through
				// the editing domain's adapter factory. The trailing null argument is passed on
				// unchanged.
				ContentAssistProvider modificationUnitOperations = (ContentAssistProvider)
					((AdapterFactoryEditingDomain)editingDomain).getAdapterFactory().adapt(ElementEditor.getEditedElement(owner), ContentAssistProvider.class);
				modificationUnitOperations.setInplaceEditorText(editingDomain, ElementEditor.getEditedElement(owner), text, null);
			}

			ElementEditor.setEditedElement(owner, (Element)null);
			ElementEditor.closeEditor(owner);
			if (ElementEditor.getViewerControl(owner) != null && !ElementEditor.getViewerControl(owner).isDisposed())
				ElementEditor.getViewerControl(owner).setFocus();

			// The extra focus move to the owner's focus element happens only when it was requested
			// at construction.
			if (needsFocus)
				ElementEditor.getFocusTarget(owner).focus(ElementEditor.getFocusElement(owner));

			owner.completeEdit();
		} catch (InplaceEditException e) {
			MessageDispatcher.instance.showMessage(e.getCode(), e.getMessage(), SWT.ICON_WARNING, null);
		} finally {
			ElementEditor.setEditing(owner, false);
		}

		finishEdit();
	}

}
