/*
 * Builds the secondary menu contribution in the same way as the primary one, with its own
 * five-value key cycle for decoding its three strings. Its label is resolved through
 * FlowerSharedAction rather than LabelKey. Its sort index of 500 is lower than the other
 * contribution's 600.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.FlowerSharedAction;

public class CodeSyncSecondaryMenuContribution extends FlowerMenuContribution{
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
				// The cycle repeats every five characters, so index 5 reuses the case 0 key.
				switch (j % 5) {
					case 0:
						key = 72;
						break;
					case 1:
						key = 1;
						break;
					case 2:
						key = 121;
						break;
					case 3:
						key = 22;
						break;
					default:
						key = 15;
						break;
				}
				chars[j] ^= key;
			}
			encoded[i] = new String(chars).intern();
		}
		strings = encoded;
	}

	public CodeSyncSecondaryMenuContribution() {
		// Only entry 1 goes through a label lookup. The image path and group are taken as decoded.
		label = FlowerSharedAction.INSTANCE.getLabel(strings[1]);
		image = strings[0];
		group = strings[2];
		sortIndex = 500;
	}
		
}
