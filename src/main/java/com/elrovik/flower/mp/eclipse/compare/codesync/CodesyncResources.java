/*
 * Gives the plugin's resource strings and images through one shared instance, which the static
 * initializer builds from the second decoded key. Bundle lookups that fail with
 * MissingResourceException return null instead of throwing. Image lookups put the first decoded
 * key in front of the requested name before asking the plugin for a descriptor.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.modelprocessing.CommandCounter;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Plugin specific object for accessing resource bundles and images.
 */
public class CodesyncResources extends CommandCounter{

	public static final CodesyncResources instance;
	public static boolean verbose = false;
	public static boolean flagsActive = false;

	private static final String[] keys;

	// decodes the stored keys
	static {
		String[] encoded = new String[]{ "", "" };
		keys = new String[encoded.length];
		for (int k = 0; k < encoded.length; k++) {
			char[] chars = encoded[k].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 86;
					break;
				case 1:
					key = 19;
					break;
				case 2:
					key = 45;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 9;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			keys[k] = new String(chars).intern();
		}
		// The instance can only be built after keys is filled, because its constructor argument
		// comes from that array.
		instance = new CodesyncResources(keys[1]);
	}

	public CodesyncResources(String key) {
		super(key);
	}

	public ResourceBundle getBundle() {
		try {
			return super.getBundle();
		} catch (MissingResourceException e) {
			return null;
		}
	}

	public Image getImage(String key){
		// Each call creates a new Image from the descriptor; SWT images hold system resources, so
		// the caller must dispose of them.
		return getImageDescriptor(key).createImage();
	}

	public ImageDescriptor getImageDescriptor(String key){
		return CompareCodesyncPlugin.getImageDescriptor(keys[0] + key);
	}
}
