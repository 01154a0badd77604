/*
 * Keeps one process-wide map from preference key to PreferenceEntry, seeded with one boolean entry
 * and two integer entries, and offers typed getters that unbox the current or default value.
 * Writes go through setValue, whose behaviour depends on the shared static lockState that
 * StyleActionEntry also reads.
 */
package com.elrovik.flower.mp.preferences;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;

public class PreferenceStore {

	public static final String PRIMARY_KEY;

	public static final String SECONDARY_KEY;
	public static final String TERTIARY_KEY;

	private static final PreferenceStore INSTANCE;

	static {
		// The keys are decoded before INSTANCE is built because the constructor uses them as map
		// keys; in the other order they would still be null there.
		SECONDARY_KEY = decode("");
		TERTIARY_KEY = decode("");
		PRIMARY_KEY = decode("");
		INSTANCE = new PreferenceStore();
	}

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		// Index i takes key i % 5, so index 7 uses the third value, 39; decoding a result again
		// restores the input, and interning makes equal results one shared object.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 114;
					break;
				case 1:
					key = 17;
					break;
				case 2:
					key = 39;
					break;
				case 3:
					key = 84;
					break;
				default:
					key = 118;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private HashMap<String, PreferenceEntry> entries;

	public PreferenceStore() {
		entries = new HashMap<String, PreferenceEntry>();
		entries.put(PRIMARY_KEY, new PreferenceEntry(PRIMARY_KEY, true, true));
		entries.put(SECONDARY_KEY, new PreferenceEntry(SECONDARY_KEY, 20, 20));
		entries.put(TERTIARY_KEY, new PreferenceEntry(TERTIARY_KEY, 20, 20));

	}

	public static PreferenceStore getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the map's own values view, not a copy, in no fixed order.
	 */
	public Collection<PreferenceEntry> getEntries() {
		return entries.values();
	}

	public void setValue(String name, Object value) {
		PreferenceEntry entry = entries.get(name);
		Object compared = entry;
		// With lockState 0 an unknown name is ignored, and the value is stored only if it is a
		// different reference from the current one; the test is != rather than equals, so an equal
		// but distinct object is still stored.
		if (lockState == 0) {
			if (entry == null) {
				return;
			}
			compared = value;
		}
		if (compared != entry.getValue()) {
			entry.setValue(value);
		}
	}

	/**
	 * Throws NullPointerException for an unknown key and ClassCastException if the value is not a
	 * Boolean; the other three getters fail the same way for their types.
	 */
	public boolean getBoolean(String key) {
		return (Boolean) entries.get(key).getValue();
	}

	public boolean getDefaultBoolean(String key) {
		return (Boolean) entries.get(key).getDefaultValue();
	}

	public int getInt(String key) {
		return (Integer) entries.get(key).getValue();
	}

	public int getDefaultInt(String key) {
		return (Integer) entries.get(key).getDefaultValue();
	}

	public ProjectPreferences getProjectPreferences(IProject project) {
		return new ProjectPreferences(project);
	}

	public static int lockState;

}
