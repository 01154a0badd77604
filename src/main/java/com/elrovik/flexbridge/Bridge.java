package com.elrovik.flexbridge;

import org.jdesktop.jdic.browser.WebBrowser;

/**
 * Carries text messages between Java and the page shown in a browser: the page sends one by
 * setting its status text to {@link #PREFIX} followed by the message; Java sends one by calling
 * the page's script function {@link #RECEIVER} with the message.
 */
public class Bridge {
	public static final String PREFIX = "bridge:";
	public static final String RECEIVER = "bridgeReceive";

	private final WebBrowser browser;
	private final CommandHost host = new CommandHost(this);
	private BridgeListener listener;

	public Bridge(WebBrowser browser) {
		this.browser = browser;
		browser.addWebBrowserListener(new BrowserEventListener(this, null));
	}

	public void setListener(BridgeListener listener) {
		this.listener = listener;
	}

	public void send(Object message) {
		// Backslashes are escaped first so the escapes added after are not doubled. Quotes and
		// newlines follow, keeping the text inside one single-quoted string: it's becomes it\'s.
		String text = String.valueOf(message).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n");
		browser.executeScript(RECEIVER + "('" + text + "')");
	}

	/**
	 * Called with each status text of the page; those that carry a message are handed on.
	 */
	void sendStatus(String status) {
		// Other status texts are ignored; the prefix is stripped before posting.
		if (status != null && status.startsWith(PREFIX)) {
			host.post(status.substring(PREFIX.length()));
		}
	}

	void execute(String command) {
		if (listener != null) {
			listener.onMessage(command);
		}
	}
}
