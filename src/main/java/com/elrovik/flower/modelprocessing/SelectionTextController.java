package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.notation.View;

/**
 * Shows and edits the documentation of the selected model element (for a
 * diagram view, of its model element): on a new selection it posts the
 * element's label and image and its documentation, and sets the documentation
 * from the edited text through the command stack.
 */
public abstract class SelectionTextController {

	protected Element target;

	public Element getTarget() {
		return target;
	}

	public void setSelection(ISelection selection) {
		// Only the first element of a structured selection is shown. Any other kind of selection
		// clears the target.
		Object selected = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		// A diagram view stands for its model element. A view with no model element stays as it is
		// and is dropped below unless it is itself an Element.
		if (selected instanceof View && ((View) selected).getRefElement() != null)
			selected = ((View) selected).getRefElement();
		// Elements in no editing domain are not shown, since both the label and the edit need the
		// domain.
		target = selected instanceof Element && EditingDomainUtil.getEditingDomain((Element) selected) != null ? (Element) selected : null;
		if (target == null) {
			setBusy(false);
			return;
		}
		// Label and image stay null when the domain's adapter factory gives no label provider.
		IItemLabelProvider labelProvider = (IItemLabelProvider) EditingDomainUtil.getEditingDomain(target).getAdapterFactory().adapt(target, IItemLabelProvider.class);
		postValue(labelProvider == null ? null : labelProvider.getText(target), labelProvider == null ? null : labelProvider.getImage(target));
		// An item provider that is a DocumentationAccess takes precedence over the default
		// documentation.
		postMessage(getDocumentationAccess() != null ? getDocumentationAccess().getDocumentation(target) : DocumentationUtil.getDocumentation(target));
		setBusy(true);
	}

	/**
	 * Sets the text as the documentation of the target.
	 */
	public void applyText(final String text) {
		// the documentation commands run as they are appended, so they are appended inside the command's execute
		EditingDomainUtil.getEditingDomain(target).getCommandStack().execute(new CompoundCommand() {
			@Override
			protected boolean prepare() {
				// An empty compound would not prepare. The commands are appended only in execute,
				// so this must return true.
				return true;
			}

			@Override
			public void execute() {
				// This is the same choice as in setSelection: the item provider's access if there
				// is one, else a UML comment.
				if (getDocumentationAccess() != null) {
					getDocumentationAccess().setDocumentation(target, text, this);
				} else {
					DocumentationUtil.setDocumentation(target, text, this, UMLPackage.Literals.COMMENT);
				}
			}
		});
	}

	/**
	 * This is looked up on each call, so it follows the item provider of the current target.
	 */
	private DocumentationAccess getDocumentationAccess() {
		Object itemProvider = EditingDomainUtil.getEditingDomainItemProviderFor(target);
		return itemProvider instanceof DocumentationAccess ? (DocumentationAccess) itemProvider : null;
	}

	public void dispose() {
		target = null;
	}

	/**
	 * @param busy whether there is an element whose text is shown
	 */
	public abstract void setBusy(boolean busy);

	/**
	 * Shows the label and image of the element.
	 */
	public abstract void postValue(String value, Object contextObject);

	/**
	 * Shows the text of the element.
	 */
	public abstract void postMessage(String message);
}
