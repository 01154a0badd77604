/*
 * Embeds a JDIC web browser in a Swing panel, loads a local file into it and connects it to a
 * Bridge that relays messages. main builds an 800x600 frame holding a BorderLayout panel and
 * constructs BrowserPanel on that panel. The browser and bridge are static, so each new instance
 * replaces the previous ones. Every incoming message is printed and answered with a fixed reply.
 */
package com.elrovik.flexbridge;

import java.awt.BorderLayout;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jdesktop.jdic.browser.WebBrowser;

public class BrowserPanel implements BridgeListener {

	private static WebBrowser browser;
	private static Bridge bridge;

	private static final String[] strings = new String[7];
	static {
		strings[3] = "".intern();
		strings[2] = "".intern();
		strings[0] = "".intern();
		strings[1] = "".intern();
		strings[5] = "".intern();
		strings[6] = "".intern();
		strings[4] = "".intern();
	}

	public BrowserPanel(JPanel parent) {
		try {
			// This property is set before the WebBrowser is constructed.
			System.setProperty(strings[3], strings[2]);
			browser = new WebBrowser(false);
			// Appending an empty string turns a missing property into the text "null" rather than
			// a null reference.
			String filesUrl = System.getProperty(strings[0])+"";
			filesUrl += strings[1];
			System.out.println(filesUrl);
			URL url = new File(filesUrl).toURI().toURL();
			browser.setURL(url);
		}
		catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		bridge = new Bridge(browser);
		bridge.setListener(this);
		parent.add (browser);
	}

	public static void main(String[] args) {

		JFrame f = new JFrame (strings[5]);
		f.setSize (800,600);
		System.out.println(strings[6]);
		JPanel panel = new JPanel (new BorderLayout());
		f.add (panel);
		f.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		f.setVisible (true);
		new BrowserPanel(panel);
		f.validate();
	}

	public void forward(Object message) {
		bridge.send(message);
	}

	public void onMessage(Object message) {
		System.out.println(message);
		forward(strings[4]);
	}

}
