/*
 * Resolves resource strings by key through the inherited getResourceString. When the resource is
 * missing, string lookups return the key itself and integer lookups return 0. One shared instance
 * is exposed under two names.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.modelprocessing.CommandCounter;

import java.util.MissingResourceException;

public class ResourceLookup extends CommandCounter {
	
	private static final String reservedText =""
;
	private static final String keySuffix =""
;
	private static final String spareText =""
;
	private static final String bundlePrefix =""
;
	private static final String localizedPrefix =""
;
	private static final String bundleSuffix =""
;
	public static final ResourceLookup view = new ResourceLookup(bundleSuffix);
	/**
	 * Alias of view; both fields hold the same object.
	 */
	public static final ResourceLookup instance = view;
	
	public static boolean enabled;
	public ResourceLookup(String bundleName) {
		super(bundleName);
	}
	
	public static String getLocalized(String key){
		
		try{
			return getResourceString(localizedPrefix +key);
		}catch(MissingResourceException e){
			
			return key;
		}
			
	}
	public static int getLocalizedInt(String key){
		try {
			// Trimming lets whitespace around the resource text through Integer.valueOf; text that
			// is still not a number throws NumberFormatException, which is not caught here.
			return Integer.valueOf(getResourceString(localizedPrefix +key+""+keySuffix).trim());
		}catch (MissingResourceException e){
			return 0;
		}
	}
	
	public String getString(String key){
		try{
			return getResourceString(bundlePrefix +key);
		}catch(MissingResourceException e){
			
			return key;
		}
	}
	public static int getInt(String key){
		try {
			// Same parsing and fallback as getLocalizedInt, but with bundlePrefix instead of
			// localizedPrefix.
			return Integer.valueOf(getResourceString(bundlePrefix +key+""+keySuffix).trim());
		}catch (MissingResourceException e){
			return 0;
		}
	}
}
