package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.List;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

/**
 * A framed label, for a status line or a tool bar, that shows the last action run on the navigator's selection:
 * a label on a canvas that lays it out ({@link ResizeListener}) and draws a frame around it ({@link RectangleDrawListener}).
 */
public class Checks extends ControlContribution {

	private Canvas canvas;

	private Label label;

	public Checks() {
		super(Checks.class.getName());
	}

	@Override
	protected Control createControl(Composite parent) {
		canvas = new Canvas(parent, SWT.NONE);
		label = new Label(canvas, SWT.NONE);
		canvas.addListener(SWT.Paint, new RectangleDrawListener(this));
		canvas.addListener(SWT.Resize, new ResizeListener(this, 2));
		return canvas;
	}

	static Control getLabelControl(Checks checks) {
		return checks.label;
	}

	static Control getCanvasControl(Checks checks) {
		return checks.canvas;
	}

	/**
	 * @return whether the label is shown
	 */
	@Override
	public boolean isEnabled() {
		return canvas != null && !canvas.isDisposed() && canvas.isEnabled();
	}

	/**
	 * Shows the label of the action for the selection it ran on.
	 */
	public void update(ViewFlowerAction action, List<?> selection) {
		String text = action.action.getDynamicLabel(selection);
		label.setText(text != null ? text : action.action.getLabel());
		canvas.notifyListeners(SWT.Resize, new Event());
	}
}
