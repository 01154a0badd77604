/*
 * An EMF adapter with an active flag that attachTo and detachFrom toggle while adding or removing
 * it from an element's adapter list; subclasses hook activate and deactivate.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public class ElementStyleAdapter extends ViewAdapter {
	private boolean active;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void activate() {
		active = true;
	}

	public void deactivate(Element containedElement) {
		active = false;
	}

	public void applyStyle(Style stl, CompoundCommand ccmd, EditingDomain dom) {
	}

	public void attachTo(Element el) {
		if (el != null) {
			el.eAdapters().add(this);
			activate();
		}
		// Needs the view set beforehand; the cached inheriting styles are dropped even when no
		// element was attached.
		getView().clearCachedInheritingStyles(); // called always
	}

	public void detachFrom(Element el) {
		if (el != null) {
			el.eAdapters().remove(this);
			deactivate(el);
		}
	}
}
