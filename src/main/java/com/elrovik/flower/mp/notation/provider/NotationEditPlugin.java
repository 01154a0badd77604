package com.elrovik.flower.mp.notation.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

/**
 * This is the central singleton for the Notation edit plugin.
 */
public final class NotationEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final NotationEditPlugin INSTANCE = new NotationEditPlugin();

	/**
	 * Keep track of the Eclipse plugin instance.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public NotationEditPlugin() {
		super
		  (new ResourceLocator [] {
		     EcoreEditPlugin.INSTANCE,
		     UMLEditPlugin.INSTANCE,
	     });
	}

	/**
	 * Returns the Eclipse plugin, which serves as this plugin's resource locator.
	 */
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static Implementation getPlugin() {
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

			// Remember the static instance.
			//
			NotationEditPlugin.plugin = this;
		}
	}

}
