/*
 * Copies enablement changes carried by property change events onto one JFace action. Events are
 * dropped while the navigator view's inline text editor is open, so the action keeps its current
 * state during editing.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

class EnabledPropertyListener implements IPropertyChangeListener {
	/**
	 * The action whose enabled flag follows the events.
	 */
	private IAction action;
	final NavigatorPart view;
	
	private final static String propertyName = decode("");

	// Strings are kept XOR-encoded with a five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 103;
				break;
			case 1:
				key = 100;
				break;
			case 2:
				key = 76;
				break;
			case 3:
				key = 105;
				break;
			default:
				key = 66;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	protected EnabledPropertyListener(NavigatorPart view, IAction action) {
		this.view = view;
		this.action = action;
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Ignore changes while the inline text editor is active
		if (NavigatorPart.getTextControl(view) != null) return;
		
		Object sourceProperty = event.getProperty();
		
		// Only events for the decoded property name are applied, and all others are ignored. The
		// new value is cast to Boolean and unboxed, so a matching event must carry a non-null
		// Boolean.
		if (sourceProperty.equals(EnabledPropertyListener.propertyName)) {
			Boolean newStatus = (Boolean)event.getNewValue();
			action.setEnabled(newStatus.booleanValue());	
		}
	}
};
