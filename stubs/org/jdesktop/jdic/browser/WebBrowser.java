// Stands in for org.jdesktop.jdic.browser.WebBrowser of JDIC (not served), a native browser component: this plain
// AWT component shows the URL it is given, tells its listeners that the document was loaded, and keeps the scripts it
// is asked to run (it has no script engine).
package org.jdesktop.jdic.browser;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Panel;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WebBrowser extends Panel {

	private static final long serialVersionUID = 1L;

	private final List<WebBrowserListener> listeners = new ArrayList<WebBrowserListener>();

	private final List<String> scripts = new ArrayList<String>();

	private String location = "";

	public WebBrowser(boolean autoDispose) {
		super(new BorderLayout());
		add(new Canvas(), BorderLayout.CENTER);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.drawString(location, 4, 14);
	}

	/**
	 * Keeps the script; there is no page to run it in, so there is no result.
	 */
	public String executeScript(String script) {
		scripts.add(script);
		return null;
	}

	public void addWebBrowserListener(WebBrowserListener listener) {
		listeners.add(listener);
	}

	public void setURL(URL url) {
		location = String.valueOf(url);
		repaint();
		// All three events fire at once, before setURL returns, and no progress, error or title
		// events ever fire. JDIC reports these as the native browser loads.
		for (WebBrowserListener listener : new ArrayList<WebBrowserListener>(listeners)) {
			listener.downloadStarted(new WebBrowserEvent(this, String.valueOf(url)));
			listener.downloadCompleted(new WebBrowserEvent(this, String.valueOf(url)));
			listener.documentCompleted(new WebBrowserEvent(this, String.valueOf(url)));
		}
	}
}
