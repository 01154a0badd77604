package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

public final class CodeSyncASEditPlugin extends EMFPlugin{
	/**
	 * Keep track of the singleton.
	 */
	public final static CodeSyncASEditPlugin INSTANCE = new CodeSyncASEditPlugin();

	public static boolean debug;
	
	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public CodeSyncASEditPlugin() 
	{
		super
		  (new ResourceLocator [] {
			 CodeSyncEditPlugin.instance,
			 EcoreEditPlugin.INSTANCE,
			 UMLEditPlugin.INSTANCE,
		   });

	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	@Override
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
			plugin = this;
		}
	}

}
