/*
 * Configures a second menu contribution the same way. The label is looked up in the message bundle
 * by table entry 0, the image and group are entries 1 and 2, and sortIndex is 510.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.action;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;

public class SecondaryClassMenuContribution extends FlowerMenuContribution{
	
	public SecondaryClassMenuContribution() {
		label = MessageBundle.Messages.getString(strings[0]);		
		group = strings[2];
		image = strings[1];
		sortIndex = 510;
	}

	// the literals are stored XOR-encoded
	private static final String[] strings = new String[] {decode(""), decode(""), decode("")};

	/**
	 * The key is picked by index % 5, so index 7 uses the third key. XOR with the same key
	 * reverses itself.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 38;
					break;
				case 1:
					key = 51;
					break;
				case 2:
					key = 10;
					break;
				case 3:
					key = 45;
					break;
				default:
					key = 71;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

}
