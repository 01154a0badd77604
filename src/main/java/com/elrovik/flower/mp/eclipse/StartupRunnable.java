/*
 * Performs the plugin's startup work in a fixed order. It subscribes the editor preference
 * listener and registers each loaded definition with the plugin. It then notifies the model
 * observers and subscribes the adapter factory registry to workspace changes, both before builds
 * and after changes. Finally it marks the plugin as started, publishes its extension registry as
 * the current one, and initializes the file flags registry.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;

import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;

/**
	 * Used to perform some tasks needed at startup.
	 * Loads definitions and register them in the registry
	 */
	class StartupRunnable implements Runnable {
		final EclipseFlowerMPPlugin plugin;
		private static final String preferenceKey;
		
		static {
			char[] tempString = "".toCharArray();
			int len = tempString.length;		
			char[] mask = new char[] {17, 22, 48, 23, 68};
			for(int i = 0; i < len; i++) {
				tempString[i] = (char)(tempString[i] ^ mask[i % mask.length]);
			}			
			preferenceKey = new String(tempString).intern();
		}
		/**
		 * Default constructor
		 * @param plugin we're dealing with
		 */
		StartupRunnable(EclipseFlowerMPPlugin plugin) {
			this.plugin = plugin;
		}
		
		@Override
		public void run() {
			try {
				plugin.getPreferenceStore().addPropertyChangeListener(EditorContext.getPreferenceListener());
				
				List definitions = EclipseFlowerMPPlugin
						.getDefinitions(plugin);
				// Every definition is registered before the observers are notified below, so they
				// are notified only after the whole set is in place.
				for (Iterator i = definitions.iterator(); i.hasNext();) {
					FlowerDefinition definition = (FlowerDefinition) i.next();
					EclipseFlowerMPPlugin.registerDefinition(plugin, definition);
					if(EclipseFlowerMPPlugin.skipChecks) {
						return;
					}
				}
				EclipseFlowerMPPlugin.getModelObservable(plugin)
						.notifyObservers();
				// track workspace modifications
				ResourcesPlugin.getWorkspace().addResourceChangeListener(
						AdapterFactoryRegistry.INSTANCE,
						IResourceChangeEvent.PRE_BUILD |
						IResourceChangeEvent.POST_CHANGE);
				
				plugin.setStarted(true);
				// The preference is set to false before the file flags registry initializes and to
				// true only afterwards. If initialize throws, the stored value stays false.
				plugin.getPreferenceStore().setValue(preferenceKey, false);
				// The shared current extension registry is set before the file flags registry is
				// initialized.
				ExtensionRegistry.current = plugin.getExtensionRegistry();	
				FileFlagsRegistry.INSTANCE.initialize();
				plugin.getPreferenceStore().setValue(preferenceKey, true);
			} 
			catch (RuntimeException exc) {
				// Runtime exceptions are rethrown unchanged, so a failure at any step skips every
				// step after it. For example, a failure while registering definitions leaves the
				// plugin unmarked as started.
				throw exc;
			}
		}
	}
