// Stands in for org.jdesktop.jdic.browser.WebBrowser of JDIC (not served), a native browser component: this plain
// AWT component shows the URL it is given and tells its listeners that the document was loaded.
package org.jdesktop.jdic.browser;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Label;
import java.awt.Panel;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WebBrowser extends Panel {

	private static final long serialVersionUID = 1L;

	private final List<WebBrowserListener> listeners = new ArrayList<WebBrowserListener>();

	private final Label location = new Label();

	public WebBrowser(boolean autoDispose) {
		super(new BorderLayout());
		add(location, BorderLayout.NORTH);
		add(new Canvas(), BorderLayout.CENTER);
	}

	public void addWebBrowserListener(WebBrowserListener listener) {
		listeners.add(listener);
	}

	public void setURL(URL url) {
		location.setText(String.valueOf(url));
		for (WebBrowserListener listener : new ArrayList<WebBrowserListener>(listeners)) {
			listener.downloadStarted(new WebBrowserEvent(this, String.valueOf(url)));
			listener.downloadCompleted(new WebBrowserEvent(this, String.valueOf(url)));
			listener.documentCompleted(new WebBrowserEvent(this, String.valueOf(url)));
		}
	}
}
