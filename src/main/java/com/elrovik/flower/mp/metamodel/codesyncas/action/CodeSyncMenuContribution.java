/*
 * Builds a menu contribution whose label, image and group come from a three-entry string table.
 * The table is decoded once at class load by XORing each character with a key picked by its
 * position, and the entry is given a fixed sort index of 600.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

public class CodeSyncMenuContribution extends FlowerMenuContribution{
	private static final String[] strings;
	static {
		String[] encoded = new String[] {
			"",
			"",
			"",
		};
		// decode strings
		for (int i = 0; i < encoded.length; i++) {
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int key;
				// The key depends only on the character's index modulo 5. For example, index 7
				// uses the case 2 key, and index 10 wraps back to case 0.
				switch (j % 5) {
					case 0:
						key = 64;
						break;
					case 1:
						key = 8;
						break;
					case 2:
						key = 124;
						break;
					case 3:
						key = 99;
						break;
					default:
						key = 87;
						break;
				}
				chars[j] ^= key;
			}
			encoded[i] = new String(chars).intern();
		}
		strings = encoded;
	}

	public CodeSyncMenuContribution() {
		// Entry 1 is a lookup key resolved through LabelKey. Entries 0 and 2 are used directly.
		label = LabelKey.instance.getLabel(strings[1]);
		image = strings[0];
		group = strings[2];
		sortIndex = 600;
	}
		
}
