/*
 * When the watched control loses focus, passes the stored element and its owner to
 * ElementEditor.updateElement with false. Focus gain keeps FocusAdapter's empty default.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.uml2.uml.Element;

class ElementFocusAdapter extends FocusAdapter {
	final Element element;
	final ElementEditor owner;

	ElementFocusAdapter(ElementEditor owner, Element element) {
		this.owner= owner;
		this.element= element;
	}

	public void focusLost(FocusEvent event) {
		ElementEditor.updateElement(owner, element, false);
	}
}
