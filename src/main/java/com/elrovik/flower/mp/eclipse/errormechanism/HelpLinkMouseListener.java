/*
 * Opens a help page in the workbench's external browser when the mouse is pressed on an
 * ErrorLinkComposite link. The URL text comes from the shared resource bundle, looked up by a
 * decoded key.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;

class HelpLinkMouseListener implements MouseListener {
	private static final String HELP_LINK = decode("");

	final ErrorLinkComposite owner;
	HelpLinkMouseListener(ErrorLinkComposite owner) { this.owner = owner; }
	public void mouseUp(MouseEvent e) {}
	/**
	 * Acts on press, not on release or double-click. A URL that fails to parse, or a browser that
	 * cannot be opened, is rethrown as an unchecked exception.
	 */
	public void mouseDown(MouseEvent e) {
		IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
		try {
			browserSupport.getExternalBrowser().openURL(new URL(EclipseImageProvider.resources.getString(HELP_LINK)));
		} catch (PartInitException e1) {
			throw new RuntimeException(e1);
		} catch (MalformedURLException e1) {
			throw new RuntimeException(e1);
		}
	}
	public void mouseDoubleClick(MouseEvent e) {}

	/**
	 * Undoes a per-character XOR whose key is chosen by index modulo 5, then interns the result.
	 */
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 60; break;
				case 1: key = 42; break;
				case 2: key = 51; break;
				case 3: key = 66; break;
				default: key = 17; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
