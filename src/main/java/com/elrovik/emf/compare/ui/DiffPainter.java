/*
 * Gives subclasses a canvas that calls paintDiffs on every paint. It also gives them helpers that
 * pick the differences both sides share and draw a red line between two tree items.
 */
package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.diff.DiffElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The canvas between the merge panels: a line joins the two items of each difference.
 */
public abstract class DiffPainter extends Canvas implements PaintListener {

	public DiffPainter(Composite parent) {
		super(parent, SWT.NONE);
		addPaintListener(this);
	}

	public void paintControl(PaintEvent e) {
		paintDiffs(e.gc);
	}

	public abstract void paintDiffs(GC gc);

	/**
	 * @return the differences shown on both sides
	 */
	protected List<DiffElement> collectDiffs(List<DiffElement> left, List<DiffElement> right) {
		// Keeps left's order and duplicates, and drops any element not equal to one in right: left
		// [a, b, c] with right [c, a] gives [a, c].
		List<DiffElement> diffs = new ArrayList<DiffElement>(left);
		diffs.retainAll(right);
		return diffs;
	}

	protected void paint(GC gc, ItemPainter left, ItemPainter right) {
		// A tree item is disposed when its tab's tree is rebuilt, so a stale pair draws nothing.
		if (left.getItem().isDisposed() || right.getItem().isDisposed()) {
			return;
		}
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));
		// Spans the whole canvas width, from the middle of one item to the middle of the other,
		// both mapped into canvas coordinates.
		gc.drawLine(0, left.getY(this), getSize().x, right.getY(this));
	}
}
