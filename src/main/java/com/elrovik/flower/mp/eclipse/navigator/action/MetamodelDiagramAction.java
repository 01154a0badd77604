/*
 * Builds a diagram action from its own three-entry masked table. Entry 0 goes to the superclass
 * constructor, entry 1 is the message-bundle key for the label, and entry 2 is the id.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;

public class MetamodelDiagramAction extends AsyncDiagramAction {

	// masked string table, unmasked on class load
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode("")
	};

	/**
	 * Uses the same XOR scheme as the other actions but with its own keys, which repeat every five
	 * characters; the unmasked string is interned.
	 */
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 104;
				break;
			case 1:
				key = 115;
				break;
			case 2:
				key = 106;
				break;
			case 3:
				key = 10;
				break;
			default:
				key = 61;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public MetamodelDiagramAction() {
		super(STRINGS[0]);
		text = MessageBundle.INSTANCE.getString(STRINGS[1]);
		id = STRINGS[2];
	}
}
