/*
 * Checks that setValue changes the known key TERTIARY_KEY to 35 while its default stays 20, and
 * that writing to TERTIARY_KEY followed by a question mark does not change it.
 */
package com.elrovik.flower.mp.preferences;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PreferenceStoreTest {

	@Test
	public void setValueChangesKnownEntriesAndIgnoresUnknownOnes() {
		PreferenceStore store = new PreferenceStore();
		store.setValue(PreferenceStore.TERTIARY_KEY, 35);
		store.setValue(PreferenceStore.TERTIARY_KEY + "?", 50);

		assertEquals(35, store.getInt(PreferenceStore.TERTIARY_KEY));
		assertEquals(20, store.getDefaultInt(PreferenceStore.TERTIARY_KEY));
	}
}
