/*
 * Paints a border on the canvas that follows the label's width plus a small margin, capped at the
 * canvas width, and spans the full canvas height.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class RectangleDrawListener implements Listener {
	final Checks owner;

	RectangleDrawListener(Checks owner) {
		this.owner = owner;
	}

	public void handleEvent(Event e) {
		Point labelSize = Checks.getLabelControl(owner).getSize();
		Point canvasSize = Checks.getCanvasControl(owner).getSize();
		// For a label 100 wide on an 80 by 30 canvas, the width is min(104, 79) = 79 and the
		// height is 29. The minus one keeps the right and bottom edges inside the canvas.
		e.gc.drawRectangle(0, 0,
				Math.min(labelSize.x + 4, canvasSize.x - 1),
				canvasSize.y - 1);
	}
}
