package com.elrovik.flower.mp.eclipse.command.flextojava;

/**
 * An element related to the selected one, as the client lists it: its id and its label.
 */
public class RelationCallbackActionData {

	private long id;

	private String label;

	/**
	 * Both values are set only here; there are no setters.
	 */
	public RelationCallbackActionData(long id, String label) {
		this.id = id;
		this.label = label;
	}

	public long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
