package com.elrovik.flexbridge;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.StatusTextEvent;
import org.eclipse.swt.browser.StatusTextListener;

/**
 * A connection to a client running in the page of an SWT {@link Browser}, without a socket: the page sends a
 * message by setting its status text to {@link Bridge#PREFIX} followed by the message, Java calls the page's
 * script function {@link Bridge#RECEIVER}. The messages are objects, encoded as by {@link BridgeChannel}.
 */
public class BrowserBridgeConnection extends BridgeConnection implements StatusTextListener {

	private final Browser browser;

	/**
	 * Kept apart from the base class's listener; messages here go straight to it, bypassing
	 * handleMessage.
	 */
	private BridgeListener listener;

	public BrowserBridgeConnection(Browser browser) {
		this.browser = browser;
		browser.addStatusTextListener(this);
	}

	@Override
	public void setListener(BridgeListener listener) {
		this.listener = listener;
	}

	@Override
	public void send(Object message) {
		// Base64 text has no quote or backslash, so it needs no escaping inside the quoted script
		// string.
		browser.execute(Bridge.RECEIVER + "('" + BridgeChannel.encode(message) + "')");
	}

	public void changed(StatusTextEvent event) {
		// A bad payload makes decode throw IllegalArgumentException out of this listener call.
		if (listener != null && event.text != null && event.text.startsWith(Bridge.PREFIX))
			listener.onMessage(BridgeChannel.decode(event.text.substring(Bridge.PREFIX.length())));
	}
}
