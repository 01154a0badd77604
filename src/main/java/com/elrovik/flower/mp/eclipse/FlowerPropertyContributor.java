/*
 * Supplies a fixed contributor id to the tabbed property sheet, built once in the static block by
 * XOR-decoding a string with a repeating five-character key.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

class FlowerPropertyContributor implements ITabbedPropertySheetPageContributor {
	final EclipseFlowerMPPlugin owner;
	private static final String contributorId;
	static {
		// the id is stored XOR-encoded with a 5 character key
		String key = "G\u001eu,\t";
		String secure = "";
		char[] chars = secure.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] = (char) (chars[i] ^ (int) key.charAt(i % 5));
		}
		secure = new String(chars);
		// Interned so every instance returns the same canonical String object.
		contributorId = secure.intern();
	}

	FlowerPropertyContributor(final EclipseFlowerMPPlugin plugin) {
		this.owner = plugin;
	}

	public String getContributorId() {
		return contributorId;
	}
}
