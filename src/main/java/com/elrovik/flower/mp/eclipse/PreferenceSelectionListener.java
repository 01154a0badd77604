/*
 * Stores the editor kind that the user picks. When the button that fired is now selected, its
 * attached EditorKind value is written into the plugin preference store under a fixed key.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

class PreferenceSelectionListener implements SelectionListener {
	
	final EditorContext owner;

	PreferenceSelectionListener(EditorContext owner) {
		super();
		this.owner = owner;
	}
	
	private static final String preferenceKey = decode("");
	
	// strings are stored XOR-obfuscated with a rolling five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 58;
					break;
				case 1:
					key = 68;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 25;
					break;
				default:
					key = 14;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void widgetSelected(SelectionEvent e) {
		Button b = (Button) e.getSource();
		// A button that has just been unselected also fires, as the old choice of a radio group
		// does; this check lets only the newly selected button write.
		if (b.getSelection()) {
			// Each button's data must be an EditorKind; anything else throws ClassCastException
			// here.
			EclipseFlowerMPPlugin.getPlugin().getPreferenceStore().setValue(
					preferenceKey, ((EditorKind) b.getData()).getValue());
		}
	}

	/**
	 * Default-selection events, such as pressing Enter, leave the preference unchanged.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
