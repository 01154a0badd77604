/*
 * Places the label inside the canvas whenever the canvas resizes, then asks the canvas to repaint
 * its border.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class ResizeListener implements Listener {
	final int top;
	final Checks owner;

	ResizeListener(Checks owner, int top) {
		this.owner = owner;
		this.top = top;
	}

	public void handleEvent(Event e) {
		Point size = Checks.getLabelControl(owner).computeSize(SWT.DEFAULT,
				SWT.DEFAULT);
		// Widens the preferred size by its height, so a 60 by 16 label becomes 76 wide.
		size.x += size.y;
		Point parentSize = Checks.getCanvasControl(owner).getSize();
		// On a 70 by 30 canvas with top 3, the bounds are x 2, y 3, width min(76, 66) = 66 and
		// height 30 - 6 = 24.
		Checks.getLabelControl(owner).setBounds(2, top,
				Math.min(size.x, parentSize.x - 4), parentSize.y - 2 * top);
		// Redraws so RectangleDrawListener paints the border against the new label size.
		Checks.getCanvasControl(owner).redraw();
	}
}
