/*
 * Checks that a Bridge passes to its listener only status texts that begin with Bridge.PREFIX, and
 * that it passes them with the prefix removed.
 */
package com.elrovik.flexbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jdesktop.jdic.browser.WebBrowser;
import org.junit.Test;

public class BridgeTest {

	@Test
	public void onlyStatusTextsCarryingAMessageReachTheListener() throws Exception {
		Bridge bridge = new Bridge(new WebBrowser(false));
		BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		bridge.setListener(received::add);
		// A status text without the prefix must not reach the listener.
		bridge.sendStatus("http://example.org/a-hovered-link");
		bridge.sendStatus(Bridge.PREFIX + "hello");
		assertEquals("hello", received.poll(5, TimeUnit.SECONDS));
		// The short second wait finds nothing, showing that the plain status was dropped rather
		// than merely delayed.
		assertNull(received.poll(200, TimeUnit.MILLISECONDS));
	}
}
