package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.diff.Difference;

import org.eclipse.swt.widgets.TreeItem;

/**
 * A tree item of a merge panel and the difference it shows.
 */
public class MergeItem extends ItemPainter {

	/**
	 * Kept with the item so the panel can list the differences a tab shows.
	 */
	private final Difference difference;

	public MergeItem(TreeItem item, Difference difference) {
		super(item);
		this.difference = difference;
	}

	public Difference getDifference() {
		return difference;
	}
}
