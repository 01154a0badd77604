/*
 * Keeps a view's label details in step with its referenced element's name: activating sets them,
 * deactivating clears them to null, and each name-change notification rebuilds them.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Edge;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public class NamedElementLabelAdapter extends ElementStyleAdapter {
	
	protected void updateLabel() {
		Element elem = view.getRefElement();
		// An Edge reference gets an empty label; any other reference must be a NamedElement, or
		// the cast below fails.
		if (elem instanceof Edge)
			view.setViewDetails(new LabelViewDetails(""));
		else {
			NamedElement namedElement = (NamedElement) view.getRefElement();
			view.setViewDetails(new LabelViewDetails(namedElement.getName()));
		}
	}
	
	@Override
	public void activate() {
		super.activate();
		updateLabel();
	}

	@Override
	public void deactivate(Element containedElement) {
		super.deactivate(containedElement);
		view.setViewDetails(null);
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		
		// Notifications for any other feature leave the label as it is.
		if (!UMLPackage.eINSTANCE.getNamedElement_Name().equals(notification.getFeature())) {
			return;
		}
		
		updateLabel();
	}
}
