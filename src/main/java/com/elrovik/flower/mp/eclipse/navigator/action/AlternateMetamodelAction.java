/*
 * Defines a diagram action whose constructor argument, label key and id come from a string table
 * that is unmasked when the class loads. The label text is then looked up in the metamodel message
 * bundle.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;

public class AlternateMetamodelAction extends AsyncDiagramAction {

	// masked string table, unmasked on class load
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode("")
	};

	/**
	 * Unmasks a string by XOR-ing each character with one of five keys, picked by its index modulo
	 * 5, so index 7 uses the case 2 key; the result is interned.
	 */
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 84;
				break;
			case 1:
				key = 41;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 6;
				break;
			default:
				key = 122;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public AlternateMetamodelAction() {
		super(STRINGS[1]);
		text = MessageBundle.INSTANCE.getString(STRINGS[0]);
		id = STRINGS[2];
	}	
}
