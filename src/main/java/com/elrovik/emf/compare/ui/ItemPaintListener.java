/*
 * Gives the paint listeners of a merge tab a helper that frames a tree item in red.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Frames the items of a merge tab that show a difference.
 */
public abstract class ItemPaintListener implements PaintListener {

	protected final MergeTab tab;

	public ItemPaintListener(MergeTab tab) {
		this.tab = tab;
	}

	protected void paintItem(GC gc, MergeItem item) {
		if (item.getItem().isDisposed()) {
			return;
		}
		Rectangle bounds = item.getItem().getBounds();
		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_RED));
		// SWT's drawRectangle covers width + 1 pixels, so subtracting one keeps the frame inside
		// the item's bounds.
		gc.drawRectangle(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);
	}
}
