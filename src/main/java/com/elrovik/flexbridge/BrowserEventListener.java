/*
 * Forwards status-text changes from an embedded JDIC web browser to a Bridge through sendStatus
 * and ignores every other browser event. Package code creates it through the constructor taking an
 * AccessToken, which delegates to the private one.
 */
package com.elrovik.flexbridge;

import org.jdesktop.jdic.browser.WebBrowserEvent;
import org.jdesktop.jdic.browser.WebBrowserListener;

class BrowserEventListener implements WebBrowserListener {

	final Bridge bridge;

	private BrowserEventListener(Bridge bridge)	{
		this.bridge = bridge;
	}

	public void documentCompleted(WebBrowserEvent e) {}

	public void downloadCompleted(WebBrowserEvent e) {}

	public void downloadError(WebBrowserEvent e) {}

	public void downloadProgress(WebBrowserEvent e) {}

	public void downloadStarted(WebBrowserEvent e) {}

	/**
	 * The event's data string is passed to the bridge unchanged, without a null check.
	 */
	public void statusTextChange(WebBrowserEvent e) {
		String data = e.getData();
		bridge.sendStatus(data);
	}

	public void titleChange(WebBrowserEvent e) {}

	public void windowClose(WebBrowserEvent e) {}

	BrowserEventListener(Bridge bridge, AccessToken token) {
		this(bridge);
	}

}
