package com.elrovik.emf.compare.match.metamodel.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Match edit plugin.
 */
public final class MatchEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final MatchEditPlugin INSTANCE = new MatchEditPlugin();
	
	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * When nonzero, the item providers skip their lazy initialization and
	 * notification handling.
	 */
	public static int bypassMode;
	
	/**
	 * Create the instance.
	 */
	public MatchEditPlugin() {
		super(new ResourceLocator [] {});
	}
	
	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}
	
	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static Implementation getImplementation() {
		return plugin;
	}
	
	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			super();

			plugin = this;
		}
	}

}
