/*
 * Clears the static state shared through BrowserPropertySection when the watched widget is
 * disposed: the handler's listener, bridge connection, browser, owner's section input, editor
 * context and selection, and closes the property editor.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

import com.elrovik.flexbridge.BridgeConnection;
import com.elrovik.flower.mp.propeditor.EditorContext;

class DisposeCleanupListener implements DisposeListener
{
	final BrowserPropertySection owner;

	DisposeCleanupListener (BrowserPropertySection owner)
	{
		this.owner = owner;
	}

	public void widgetDisposed (DisposeEvent e)
	{
		BrowserPropertySection.getHandler().setListener(null);
		BrowserPropertySection.setConnection((BridgeConnection)null);
		BrowserPropertySection.setBrowser((Browser)null);
		BrowserPropertySection.setSectionInput(owner, null);
		// The editor is closed while the editor context is still set; the context is cleared on
		// the next step.
		BrowserPropertySection.getPropertyEditor().close();
		BrowserPropertySection.setEditorContext((EditorContext)null);
		BrowserPropertySection.setSelection(StructuredSelection.EMPTY);
	}
}
