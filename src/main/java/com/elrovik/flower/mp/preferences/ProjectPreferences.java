/*
 * Stores lists of flags and style actions in the project-scope preference node of one qualifier.
 * Each list is a child node whose items are children named "0", "1" and so on, read in order up to
 * the first missing index. Each save deletes the whole child node, writes it again and flushes.
 * Style actions are children keyed by their id, and each holds numbered style children with a
 * name, a type, a value and a description. toValue turns the stored text back into its type. Any
 * BackingStoreException is rethrown as an IllegalStateException.
 */
package com.elrovik.flower.mp.preferences;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * The preferences kept per project (in the project's settings folder): the flags of the model files,
 * the export flags of the synchronized files and the custom style actions.
 */
public class ProjectPreferences {

	private static final String QUALIFIER = "com.elrovik.flower.mp";
	private static final String FILE_ENTRIES = "fileEntries";
	private static final String BOOLEAN_PREFERENCES = "booleanPreferences";
	private static final String STYLE_ACTIONS = "styleActions";

	/**
	 * Every read and write goes under this node, so projects never share values.
	 */
	private final IEclipsePreferences node;

	public ProjectPreferences(IProject project) {
		node = new ProjectScope(project).getNode(QUALIFIER);
	}

	/**
	 * @return the flags of the model files (enabled = read-only, visible = modified)
	 */
	public List<BooleanPreference> getAllPreferences() {
		return readBooleans(FILE_ENTRIES);
	}

	public void setEntries(List<BooleanPreference> entries) {
		writeBooleans(FILE_ENTRIES, entries);
	}

	public List<BooleanPreference> getBooleanPreferences() {
		return readBooleans(BOOLEAN_PREFERENCES);
	}

	public void setBooleanPreferences(List<BooleanPreference> preferences) {
		writeBooleans(BOOLEAN_PREFERENCES, preferences);
	}

	public List<StyleActionEntry> getStyleActionEntries() {
		List<StyleActionEntry> result = new ArrayList<StyleActionEntry>();
		try {
			Preferences actions = node.node(STYLE_ACTIONS);
			for (String id : actions.childrenNames()) {
				Preferences action = actions.node(id);
				StyleActionEntry entry = new StyleActionEntry();
				entry.setId(id);
				entry.setName(action.get("name", null));
				List<PreferenceValue> styles = new ArrayList<PreferenceValue>();
				// Stops at the first missing index, so any item after a gap is never read.
				for (int i = 0; action.nodeExists(String.valueOf(i)); i++) {
					Preferences style = action.node(String.valueOf(i));
					// A missing key gives null, and toValue passes a null type or value through
					// unchanged.
					styles.add(new PreferenceValue(style.get("name", null), toValue(style.get("type", null), style.get("value", null)), style.get("description", null)));
				}
				entry.assignStyles(styles);
				result.add(entry);
			}
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	public List<StyleActionEntry> getStyleActions() {
		return getStyleActionEntries();
	}

	public void saveStyleActionEntries(List<StyleActionEntry> entries) {
		try {
			// Deleting first stops ids that were dropped from the new list from staying in the
			// store.
			node.node(STYLE_ACTIONS).removeNode();
			Preferences actions = node.node(STYLE_ACTIONS);
			for (StyleActionEntry entry : entries) {
				Preferences action = actions.node(entry.getId());
				if (entry.getName() != null) {
					action.put("name", entry.getName());
				}
				List<PreferenceValue> styles = entry.obtainStyles();
				// A null styles list writes no style children, and reading it back gives an empty
				// list.
				for (int i = 0; styles != null && i < styles.size(); i++) {
					PreferenceValue value = styles.get(i);
					Preferences style = action.node(String.valueOf(i));
					style.put("name", value.getName());
					if (value.getDescription() != null) {
						style.put("description", value.getDescription());
					}
					if (value.getValue() != null) {
						// The class name is saved so toValue can rebuild the value. A null value
						// saves neither key, so it reads back as null.
						style.put("type", value.getValue().getClass().getName());
						style.put("value", value.getValue().toString());
					}
				}
			}
			node.flush();
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gives back a stored value with its type: numbers and booleans by their <code>valueOf(String)</code>.
	 */
	private static Object toValue(String type, String value) {
		// Strings, and entries with a missing part, need no conversion.
		if (type == null || value == null || type.equals(String.class.getName())) {
			return value;
		}
		try {
			// For example, type java.lang.Integer with "42" calls Integer.valueOf("42") and gives
			// 42. A class with no static valueOf(String), or text that fails to parse, falls
			// through to the catch, which returns the raw text.
			return Class.forName(type).getMethod("valueOf", String.class).invoke(null, value);
		} catch (Exception e) {
			return value;
		}
	}

	private List<BooleanPreference> readBooleans(String key) {
		List<BooleanPreference> result = new ArrayList<BooleanPreference>();
		try {
			Preferences list = node.node(key);
			// Missing flags read as false and a missing label reads as null.
			for (int i = 0; list.nodeExists(String.valueOf(i)); i++) {
				Preferences item = list.node(String.valueOf(i));
				result.add(new BooleanPreference(item.getBoolean("enabled", false), item.getBoolean("visible", false), item.get("label", null)));
			}
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	private void writeBooleans(String key, List<BooleanPreference> preferences) {
		try {
			// Deleting first means a shorter list leaves no stale items behind. Writing 2 entries
			// after 3 would otherwise leave item "2" readable.
			node.node(key).removeNode();
			Preferences list = node.node(key);
			for (int i = 0; i < preferences.size(); i++) {
				BooleanPreference preference = preferences.get(i);
				Preferences item = list.node(String.valueOf(i));
				item.putBoolean("enabled", preference.isEnabled());
				item.putBoolean("visible", preference.isVisible());
				item.put("label", preference.getLabel());
			}
			node.flush();
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
	}
}
