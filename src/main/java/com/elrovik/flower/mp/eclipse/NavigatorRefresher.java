/*
 * Finds a common navigator view by a fixed view id and refreshes its viewer from the owner's
 * pending refreshElement, then clears that element. It reads and writes the owner's shared field,
 * so it is meant to run where that field is updated, such as the UI thread.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

class NavigatorRefresher implements Runnable {
	
	final AdapterFactoryRegistry owner;
	
	NavigatorRefresher(AdapterFactoryRegistry owner) {
		super();
		this.owner = owner;
	}
	
	private static final String viewId = decode("");
	
	// strings are stored XOR-obfuscated with a rolling five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 81;
					break;
				case 1:
					key = 14;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 71;
					break;
				default:
					key = 1;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void run() {
		// The cast assumes the view registered under that id is a CommonNavigator; any other view
		// type would throw ClassCastException.
		CommonNavigator navigator = (CommonNavigator) EclipseFlowerMPPlugin
			.findView(viewId);
		// A view that is not open, or a viewer that is missing, skips the refresh without failing.
		if (navigator != null) {
			CommonViewer commonViewer = navigator
					.getCommonViewer();
			if (commonViewer != null) {
				commonViewer.refresh(owner.refreshElement);
			}
		}
		// Cleared unconditionally, even when no refresh happened, so each run consumes the pending
		// element.
		owner.refreshElement = null;
	}
}
