/*
 * Plugin activator that keeps its running instance in a static field between start and stop and
 * turns paths inside its bundle into file URLs. Both static strings are decoded once, when the
 * class loads.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class PropertiesEditorPlugin extends AbstractUIPlugin {		
	private static final String errorMessage;
	

	static {
		errorMessage = decode("");
		PLUGIN_ID = decode("");
	}

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		// Same XOR scheme as PreferenceStore's decode but with other key values; index 3, for
		// example, uses 63.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 93;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 63;
					break;
				default:
					key = 115;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public static String resolveFileUrl(String resourcePath) {
		// The flag is read before the lookup, and AbstractPropertyEditorDescriptor.toggleState is
		// flipped only after a successful resolution, so a failure leaves it unchanged.
		boolean enabled = ResourceLookup.enabled;
		// Needs start to have run and stop not yet: otherwise instance is null and this throws
		// NullPointerException.
		URL resourceLocation = FileLocator.find(instance.getBundle(), new Path(resourcePath), null);
		String url;
		try {
			// Any exception from the conversion, checked or unchecked, is rethrown unchecked with
			// the decoded message and the original cause.
			url = FileLocator.toFileURL(resourceLocation).toString();
		} catch(Exception e) {
			throw new RuntimeException(errorMessage, e);
		}
		if (enabled) {
			AbstractPropertyEditorDescriptor.toggleState = !AbstractPropertyEditorDescriptor.toggleState;
		}
		return url;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so static callers no longer see the instance while the bundle
		// shuts down.
		instance = null;
		super.stop(context);
	}

	public static PropertiesEditorPlugin getInstance() {
		return instance;
	}

	private static PropertiesEditorPlugin instance;

	public static final String PLUGIN_ID;
}
