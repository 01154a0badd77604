package com.elrovik.flexbridge;

/**
 * Receives the messages that come over a bridge from the page of the browser.
 */
public interface BridgeListener {

	/**
	 * Depending on the connection, the message is a raw line or a decoded object.
	 */
	void onMessage(Object message);
}
