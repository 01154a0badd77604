package com.elrovik.emf.compare.ui;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A tree item of a merge panel, as the painters find it.
 */
public class ItemPainter {

	protected final TreeItem item;

	public ItemPainter(TreeItem item) {
		this.item = item;
	}

	public TreeItem getItem() {
		return item;
	}

	/**
	 * @return the middle of the item, in the coordinates of the given control
	 */
	public int getY(Control control) {
		Rectangle bounds = item.getBounds();
		// Item bounds are relative to the tree, so the middle is mapped into the control's
		// coordinates. For example, y 40 and height 18 give 49 in the tree.
		Point point = item.getDisplay().map(item.getParent(), control, 0, bounds.y + bounds.height / 2);
		return point.y;
	}
}
