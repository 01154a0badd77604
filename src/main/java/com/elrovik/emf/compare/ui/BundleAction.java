package com.elrovik.emf.compare.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.action.Action;

/**
 * An action whose text is read from a resource bundle under the given key (the key itself when missing).
 */
public abstract class BundleAction extends Action {

	public BundleAction(ResourceBundle bundle, String key) {
		// A null bundle or a missing key leaves the key itself as the action's text.
		String text = key;
		try {
			if (bundle != null) {
				text = bundle.getString(key);
			}
		} catch (MissingResourceException e) {
			// the key stands for the text
		}
		setText(text);
	}
}
