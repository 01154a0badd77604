/*
 * Holds a source and target UML element with enabled and visible flags. The elements start null
 * and the flags false, and they change only through the setters.
 */
package com.elrovik.flower.modelprocessing;

import org.eclipse.uml2.uml.Element;

public class ElementSelection {

	private Element source;
	private Element target;
	
	private boolean enabled;
	private boolean visible;
	
	public Element getSource() {
		return source;
	}
	
	public void setSource(Element source) {
		this.source = source;
	}
	
	public Element getTarget() {
		return target;
	}
	
	public void setTarget(Element target) {
		this.target = target;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}	
}
