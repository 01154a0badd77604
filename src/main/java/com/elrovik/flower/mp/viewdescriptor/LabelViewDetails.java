package com.elrovik.flower.mp.viewdescriptor;

import java.util.List;

/**
 * View details of a labelled view (see {@link com.elrovik.flower.mp.notation.View#getViewDetails()}),
 * sent to the diagram editor with the view.
 */
public class LabelViewDetails {
	public String label;

	/**
	 * Paths of the images decorating the label; null for none.
	 */
	public List<String> decoratorsList;

	public LabelViewDetails() {
	}

	public LabelViewDetails(String label) {
		this.label = label;
	}

	/**
	 * Returns the label as it is, so null after the no-argument constructor until a label is set.
	 */
	@Override
	public String toString() {
		return label;
	}
}
