package com.elrovik.emf.compare.ui;

/**
 * The panels of a merge viewer, each of which shows the selection of another in its own.
 */
public class PanelGroup {

	private final ModelMergeViewer viewer;

	private final MergePanel[] panels;

	public PanelGroup(ModelMergeViewer viewer, MergePanel[] panels) {
		this.viewer = viewer;
		this.panels = panels;
	}

	public ModelMergeViewer getViewer() {
		return viewer;
	}

	/**
	 * @return the first panel other than the given one
	 */
	public MergePanel getOther(MergePanel panel) {
		// The first panel not identical to the given one, in array order. If every entry is that
		// panel, the panel itself comes back.
		for (MergePanel other : panels) {
			if (other != panel) {
				return other;
			}
		}
		return panel;
	}
}
