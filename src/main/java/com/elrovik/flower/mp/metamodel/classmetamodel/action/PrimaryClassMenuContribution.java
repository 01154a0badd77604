/*
 * Configures a menu contribution. The label is a message-bundle lookup keyed by entry 1 of a
 * static string table, the group and image are entries 2 and 0 of that table, and sortIndex is
 * fixed at 499.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.action;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;

public class PrimaryClassMenuContribution extends FlowerMenuContribution{
	
	public PrimaryClassMenuContribution() {
		label = MessageBundle.Messages.getString(strings[1]);		
		group = strings[2];
		image = strings[0];
		sortIndex = 499;
	}

	// the literals are stored XOR-encoded
	private static final String[] strings = new String[] {decode(""), decode(""), decode("")};

	/**
	 * Each character is XOR-ed with one of five keys, chosen by its index modulo 5, so indexes 0,
	 * 5 and 10 share the first key. The result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 122;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 94;
					break;
				default:
					key = 15;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

}
