package com.elrovik.flower.modelprocessing;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered definitions ({@link FlowerDefinition}s) of model files, by file extension
 * (see {@link EditingUmlResourceFactory#register(FlowerDefinition)}).
 */
public class ExtensionRegistry {

	public static final Map definitions = new HashMap();

	/**
	 * All four maps are the same object, so an entry put through one name shows in every name.
	 */
	public static final Map instance = definitions;

	public static final Map definitionsByExtension = definitions;

	public static final Map extensions = definitions;

	public static ExtensionRegistry current;

	public static boolean enabled;
}
