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

	/**
	 * @return the kind of the relation: 0 or 1 when the relation is shown from its element's side ({@link ElementSelection#isVisible()}),
	 * 2 or 3 otherwise; the even kinds start at the element ({@link ElementSelection#isEnabled()}), the odd ones end at it
	 */
	public int getType() {
		// Example: visible and not enabled gives 0 + 1 = 1; neither gives 2 + 1 = 3.
		return (selection.isVisible() ? 0 : 2) + (selection.isEnabled() ? 0 : 1);
	}

	/**
	 * @return the relations node (of the element) that holds this node
	 */
	public ContributionTypeMarker getNode() {
		// Throws ClassCastException when the parent is not a relations node.
		return (ContributionTypeMarker) parent;
	}
}
