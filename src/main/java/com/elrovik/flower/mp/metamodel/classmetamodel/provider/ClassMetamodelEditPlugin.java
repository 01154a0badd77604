package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

public class ClassMetamodelEditPlugin extends EMFPlugin {

	/**
	 * The singleton instance of this plugin.
	 * @category Constant
	 */
	public static final ClassMetamodelEditPlugin instance = new ClassMetamodelEditPlugin();

	/**
	 * The implementation behind the plugin.
	 * @category Singleton
	 */
	private static Implementation implementation;

	/**
	 * Creates an instance.
	 * @category Constructor
	 */
	public ClassMetamodelEditPlugin() {
		super(new ResourceLocator[] { EcoreEditPlugin.INSTANCE,
				UMLEditPlugin.INSTANCE });
	}

	/**
	 * @see org.eclipse.emf.common.EMFPlugin#getPluginResourceLocator()
	 * @category Accessor
	 */
	public ResourceLocator getPluginResourceLocator() {
		return implementation;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 * @category Implementation
	 */
	public static Implementation getImplementation() {
		return implementation;
	}

	public static class Implementation extends EclipsePlugin {

		/**
		 * Creates an instance.
		 * @category Constructor
		 */
		public Implementation() {
			implementation = this;
		}

	}

}
