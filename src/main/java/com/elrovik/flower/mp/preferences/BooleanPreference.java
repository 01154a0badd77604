/*
 * Holds an enabled flag, a visibility flag and a text label for one boolean preference; the
 * constructor sets all three, and each setter replaces one of them with no checks and no
 * notification.
 */
package com.elrovik.flower.mp.preferences;

public class BooleanPreference {

	public BooleanPreference(boolean enabled, boolean visible, String label) {
		this.enabled = enabled;
		this.visible = visible;
		this.label = label;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	private boolean enabled;
	private boolean visible;
	private String label;
}
