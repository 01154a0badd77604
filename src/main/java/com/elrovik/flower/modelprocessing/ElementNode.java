package com.elrovik.flower.modelprocessing;

/**
 * Navigator node for one relation of an element, under the element's relations node.
 */
public class ElementNode {

	protected Object parent;

	protected ElementSelection selection;

	public ElementNode(Object parent, ElementSelection selection) {
		this.parent = parent;
		this.selection = selection;
	}

	public Object getParent() {
		return parent;
	}

	public ElementSelection getSelection() {
		return selection;
	}
}
