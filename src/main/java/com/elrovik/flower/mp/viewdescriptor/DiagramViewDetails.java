package com.elrovik.flower.mp.viewdescriptor;

/**
 * View details of a diagram: its label, its path in the model and the key of its editing domain.
 * @see DiagramLabelAdapter
 */
public class DiagramViewDetails extends LabelViewDetails {
	/**
	 * The diagram's path in the model; the label itself is kept by the superclass.
	 */
	public String pathText;

	public String flowerKey;

	public DiagramViewDetails(String label, String pathText, String flowerKey) {
		super(label);
		this.pathText = pathText;
		this.flowerKey = flowerKey;
	}
}
