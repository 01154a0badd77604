/*
 * Key listener for an element editor: Enter applies the pending edit, and Escape cancels the edit
 * and then closes the editor.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.uml2.uml.Element;

class EnterEscapeKeyAdapter extends KeyAdapter {
	
	final ElementEditor host;
	final Element element;

	EnterEscapeKeyAdapter(ElementEditor host, Element element) {
		this.host = host;
		this.element = element;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.keyCode == SWT.CR) {
			// Stays false unless editing is enabled in the plugin, the host accepts this key event
			// and its edited value is non-null. The edit is still applied either way, only without
			// a generated label.
			boolean generateLabel = false;
			if (EclipseFlowerMPPlugin.getDefault().isEditingEnabled()) {
				if (host.acceptsKeyEvent(e) && host.getEditedValue() != null) {
					generateLabel = true;
				}
			}
			host.applyEdit(element, generateLabel);
			e.doit = true;
		}
		else if (e.keyCode == SWT.ESC) {
			host.cancelEdit();
			e.doit = true;
			host.closeEditor();
		}
	}
}
