package com.elrovik.flower.mp.metamodel.codesync.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

public final class CodeSyncEditPlugin extends EMFPlugin {

	public static int revision = 0;
	
    /**
     * Keep track of the singleton.
     */
    public static final CodeSyncEditPlugin instance = new CodeSyncEditPlugin();

    /**
     * The singleton under the name some item providers use.
     */
    public static final CodeSyncEditPlugin INSTANCE = instance;
        
    /**
     * Keep track of the singleton.
     */
    private static Implementation implementation = null;

    /**
     * Create the instance.
     */
    public CodeSyncEditPlugin() {
        // Delegate locators are searched in order when a key is missing here, so Ecore edit
        // resources win over UML edit resources for the same key.
        super
          (new ResourceLocator [] 
           {
             EcoreEditPlugin.INSTANCE,
             UMLEditPlugin.INSTANCE,
           });
    }

    /**
     * Returns the singleton instance of the Eclipse plugin.
     * @return the singleton instance.
     */
    public ResourceLocator getPluginResourceLocator() {
        // Stays null until the platform constructs Implementation, so outside a running Eclipse
        // this locator is null and resources resolve only through the delegates.
        return implementation;
    }

    /**
     * Returns the singleton instance of the Eclipse plugin.
     * @return the singleton instance.
     */
    public static Implementation getImplementation() {
        return implementation;
    }

    /**
     * The actual implementation of the Eclipse <b>Plugin</b>.
     */
    public static class Implementation extends EclipsePlugin {
        /**
         * Creates an instance.
         */
        public Implementation() {
            // The platform creates this class when the plugin activates; that constructor call is
            // the only place that sets the static implementation.
            super();

            // Remember the static instance.
            implementation = this;
        }
    }
}
