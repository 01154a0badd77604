// Stands in for org.jdesktop.jdic.browser.WebBrowserEvent of JDIC (not served): an event of an embedded browser,
// with its text data (status text, title, ...).
package org.jdesktop.jdic.browser;

import java.util.EventObject;

/**
 * This stub has no event ID, unlike JDIC's event.
 */
public class WebBrowserEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final String data;

	public WebBrowserEvent(WebBrowser source, String data) {
		super(source);
		this.data = data;
	}

	public String getData() {
		return data;
	}
}
