package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The check box that turns the plug-in's selection link on and off ({@link ToggleSelectionListener}): with it,
 * the navigator follows the element that an action selects in the diagram editor.
 */
class NavigatorController {

	NavigatorController(Composite parent, String text) {
		Button button = new Button(parent, SWT.CHECK);
		button.setText(text);
		// Starts from the plug-in's current link state; getDefault must not be null here.
		button.setSelection(EclipseFlowerMPPlugin.getDefault().isSelectionLinkEnabled());
		button.addSelectionListener(new ToggleSelectionListener(this, button));
	}
}
