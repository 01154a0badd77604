/*
 * Property change listener that passes the new value to CodeSyncViewer.refreshToolItems, but only
 * when the changed property's name equals propertyName.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

class Item2 implements IPropertyChangeListener {

	/**
	 * Viewer whose tool items are refreshed.
	 */
	final CodeSyncViewer controller;
	private static final String propertyName;
	
	Item2(CodeSyncViewer modelpreviewEditorPart1) {
		super();
		controller=modelpreviewEditorPart1;
	}

public void propertyChange(PropertyChangeEvent propertychangeevent) {
		String property;
		property=propertychangeevent.getProperty();
		// Names are compared with equals, so events for any other property are ignored.
		if(property.equals(propertyName)) {
		// The new value must be a List, or the cast throws a ClassCastException.
		controller.refreshToolItems((List)propertychangeevent.getNewValue());
		}
	}

static {
		// decode the name of the observed property
		char[] chars = "".toCharArray();
		// Chars are XORed with a key picked by index modulo 5; cases 3 and 4 both use 126.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 22;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 126;
				break;
			default:
				key = 126;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		propertyName=new String(chars).intern();
	}
}
